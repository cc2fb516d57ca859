/*
 * Dagger members injector for SheBaoDetailActivity. It keeps a Provider of the concrete
 * SheBaoDetailPresenterImpl, and injectMembers assigns one instance from it to the activity's
 * presenter field.
 */
package com.solmeza.shudu.supermarket.ui.home.activity;

import com.solmeza.shudu.supermarket.presenter.SheBaoDetailPresenterImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SheBaoDetailActivityMembersInjector
implements MembersInjector<SheBaoDetailActivity>
{
private final Provider<SheBaoDetailPresenterImpl> presenterProvider;

public SheBaoDetailActivityMembersInjector(Provider<SheBaoDetailPresenterImpl> provider)
{
	assert provider != null;
	presenterProvider = provider;
}

public static MembersInjector<SheBaoDetailActivity> create(Provider<SheBaoDetailPresenterImpl> provider)
{
	return new SheBaoDetailActivityMembersInjector(provider);
}

@Override
public void injectMembers(SheBaoDetailActivity instance)
{
	// A null activity fails fast, before any presenter is fetched.
	if (instance == null)
		throw new NullPointerException("Cannot inject members into a null reference");
	instance.presenter = presenterProvider.get();
}
}
