package com.solmeza.shudu.supermarket.ui.deprecated.fragment;

import com.solmeza.shudu.supermarket.base.PresenterMembersInjector;
import com.solmeza.shudu.supermarket.injection.presenter.IndexPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Unlike the activity injectors, this one does not write a field directly. It hands the target and
 * the provider to PresenterMembersInjector.injectPresenter.
 */
public final class ChaoHaoDaiFragmentMembersInjector
implements MembersInjector<ChaoHaoDaiFragment> {
	private final Provider<IndexPresenter> presenterProvider;

	public ChaoHaoDaiFragmentMembersInjector(Provider<IndexPresenter> paramBaseProvider)
	{
		// This assert only runs with assertions enabled. Without them, a null provider is stored
		// and surfaces on first use.
		assert paramBaseProvider != null;
		presenterProvider = paramBaseProvider;
	}

	public static MembersInjector<ChaoHaoDaiFragment> create(Provider<IndexPresenter> paramBaseProvider)
	{
		return new ChaoHaoDaiFragmentMembersInjector(paramBaseProvider);
	}

	@Override
	public void injectMembers(ChaoHaoDaiFragment paramChaoHaoDaiFragment)
	{
		// A null fragment is rejected before the provider is passed on.
		if (paramChaoHaoDaiFragment == null)
			throw new NullPointerException("Cannot inject members into a null reference");
		PresenterMembersInjector.injectPresenter(paramChaoHaoDaiFragment, presenterProvider);
	}
}
