/*
 * Dagger members injector for GjjDetailActivity, whose presenter field receives a
 * SocialSecurityPresenter. injectMembers takes one instance from the stored provider and assigns
 * it.
 */
package com.solmeza.shudu.supermarket.ui.home.activity;

import com.solmeza.shudu.supermarket.presenter.SocialSecurityPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GjjDetailActivityMembersInjector
		implements MembersInjector<GjjDetailActivity>
{
	private final Provider<SocialSecurityPresenter> presenterProvider;

	public GjjDetailActivityMembersInjector(Provider<SocialSecurityPresenter> provider)
	{
		assert provider != null;
		presenterProvider = provider;
	}

	public static MembersInjector<GjjDetailActivity> create(Provider<SocialSecurityPresenter> provider)
	{
		return new GjjDetailActivityMembersInjector(provider);
	}

	@Override
	public void injectMembers(GjjDetailActivity instance)
	{
		// Rejects a null activity with a NullPointerException before fetching anything.
		if (instance == null)
			throw new NullPointerException("Cannot inject members into a null reference");
		instance.presenter = presenterProvider.get();
	}
}
