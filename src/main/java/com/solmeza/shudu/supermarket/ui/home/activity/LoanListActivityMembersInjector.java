/*
 * Dagger members injector for LoanListActivity that takes a HomePresenter2 from the stored
 * provider and assigns it to the activity's presenter field on each injectMembers call.
 */
package com.solmeza.shudu.supermarket.ui.home.activity;

import com.solmeza.shudu.supermarket.presenter.HomePresenter2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoanListActivityMembersInjector
implements MembersInjector<LoanListActivity>
{
private final Provider<HomePresenter2> presenterProvider;

public LoanListActivityMembersInjector(Provider<HomePresenter2> provider)
{
	assert provider != null;
	presenterProvider = provider;
}

public static MembersInjector<LoanListActivity> create(Provider<HomePresenter2> provider)
{
	return new LoanListActivityMembersInjector(provider);
}

@Override
public void injectMembers(LoanListActivity instance)
{
	// Null activities are refused before the provider is used.
	if (instance == null)
		throw new NullPointerException("Cannot inject members into a null reference");
	instance.presenter = presenterProvider.get();
}
}
