package com.solmeza.shudu.supermarket.ui.home.activity;

import com.solmeza.shudu.supermarket.presenter.GjjPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets GjjActivity.presenter from a GjjPresenter provider. A fresh get() is made for every call,
 * so sharing follows the provider's scope.
 */
public final class GjjActivityMembersInjector
		implements MembersInjector<GjjActivity>
{
	private final Provider<GjjPresenter> presenterProvider;

	public GjjActivityMembersInjector(Provider<GjjPresenter> paramBaseProvider)
	{
		// With assertions off, a null provider is accepted here and fails on the first injection.
		assert paramBaseProvider != null;
		presenterProvider = paramBaseProvider;
	}

	public static MembersInjector<GjjActivity> create(Provider<GjjPresenter> paramBaseProvider)
	{
		return new GjjActivityMembersInjector(paramBaseProvider);
	}

	@Override
	public void injectMembers(GjjActivity paramGjjActivity)
	{
		if (paramGjjActivity == null)
			throw new NullPointerException("Cannot inject members into a null reference");
		paramGjjActivity.presenter = presenterProvider.get();
	}
}
