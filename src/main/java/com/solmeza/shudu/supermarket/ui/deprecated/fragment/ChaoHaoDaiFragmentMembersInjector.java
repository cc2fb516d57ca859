/*
 * Dagger members injector for ChaoHaoDaiFragment that holds a Provider of IndexPresenter. Unlike
 * the activity injectors, it assigns no field itself and instead passes the fragment and provider
 * to PresenterMembersInjector.injectPresenter.
 */
package com.solmeza.shudu.supermarket.ui.deprecated.fragment;

import com.solmeza.shudu.supermarket.base.PresenterMembersInjector;
import com.solmeza.shudu.supermarket.injection.presenter.IndexPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChaoHaoDaiFragmentMembersInjector
implements MembersInjector<ChaoHaoDaiFragment> {
	private final Provider<IndexPresenter> presenterProvider;

	public ChaoHaoDaiFragmentMembersInjector(Provider<IndexPresenter> provider)
	{
		assert provider != null;
		presenterProvider = provider;
	}

	public static MembersInjector<ChaoHaoDaiFragment> create(Provider<IndexPresenter> provider)
	{
		return new ChaoHaoDaiFragmentMembersInjector(provider);
	}

	@Override
	public void injectMembers(ChaoHaoDaiFragment instance)
	{
		// The null check comes first, so injectPresenter never receives a null fragment.
		if (instance == null)
			throw new NullPointerException("Cannot inject members into a null reference");
		PresenterMembersInjector.injectPresenter(instance, presenterProvider);
	}
}
