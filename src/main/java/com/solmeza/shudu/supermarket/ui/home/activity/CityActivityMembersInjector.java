/*
 * Dagger members injector for CityActivity. The constructor keeps a Provider of CityPresenter, and
 * injectMembers copies one instance from it into the activity's presenter field.
 */
package com.solmeza.shudu.supermarket.ui.home.activity;

import com.solmeza.shudu.supermarket.presenter.CityPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CityActivityMembersInjector
implements MembersInjector<CityActivity>
{
private final Provider<CityPresenter> presenterProvider;

public CityActivityMembersInjector(Provider<CityPresenter> provider)
{
	// Enforced only when assertions are enabled. Otherwise a null provider surfaces at
	// injectMembers.
	assert provider != null;
	presenterProvider = provider;
}

public static MembersInjector<CityActivity> create(Provider<CityPresenter> provider)
{
	return new CityActivityMembersInjector(provider);
}

@Override
public void injectMembers(CityActivity instance)
{
	if (instance == null)
		throw new NullPointerException("Cannot inject members into a null reference");
	instance.presenter = presenterProvider.get();
}
}
