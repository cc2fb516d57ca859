/*
 * Dagger members injector that assigns a ShebaoBillPresenter from the stored provider to
 * SheBaoActivity's presenter field on each injectMembers call.
 */
package com.solmeza.shudu.supermarket.ui.home.activity;

import com.solmeza.shudu.supermarket.presenter.ShebaoBillPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SheBaoActivityMembersInjector
implements MembersInjector<SheBaoActivity>
{
private final Provider<ShebaoBillPresenter> presenterProvider;

public SheBaoActivityMembersInjector(Provider<ShebaoBillPresenter> provider)
{
	// Checked only when assertions are enabled.
	assert provider != null;
	presenterProvider = provider;
}

public static MembersInjector<SheBaoActivity> create(Provider<ShebaoBillPresenter> provider)
{
	return new SheBaoActivityMembersInjector(provider);
}

@Override
public void injectMembers(SheBaoActivity instance)
{
	if (instance == null)
		throw new NullPointerException("Cannot inject members into a null reference");
	instance.presenter = presenterProvider.get();
}
}
