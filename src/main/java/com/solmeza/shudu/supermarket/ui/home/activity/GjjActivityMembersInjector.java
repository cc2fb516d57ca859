/*
 * Dagger members injector that fills GjjActivity's presenter field with an instance from a
 * Provider of GjjPresenter stored at construction.
 */
package com.solmeza.shudu.supermarket.ui.home.activity;

import com.solmeza.shudu.supermarket.presenter.GjjPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GjjActivityMembersInjector
		implements MembersInjector<GjjActivity>
{
	private final Provider<GjjPresenter> presenterProvider;

	public GjjActivityMembersInjector(Provider<GjjPresenter> provider)
	{
		assert provider != null;
		presenterProvider = provider;
	}

	public static MembersInjector<GjjActivity> create(Provider<GjjPresenter> provider)
	{
		return new GjjActivityMembersInjector(provider);
	}

	@Override
	public void injectMembers(GjjActivity instance)
	{
		if (instance == null)
			throw new NullPointerException("Cannot inject members into a null reference");
		// Each call asks the provider again, so its scope decides whether instances are shared.
		instance.presenter = presenterProvider.get();
	}
}
