/*
 * Dagger members injector for BillListActivity that assigns presenterProvider.get() to the
 * activity's presenter field each time injectMembers runs.
 */
package com.solmeza.shudu.supermarket.ui.home.activity;

import com.solmeza.shudu.supermarket.presenter.BillListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BillListActivityMembersInjector
implements MembersInjector<BillListActivity>
{
private final Provider<BillListPresenter> presenterProvider;

public BillListActivityMembersInjector(Provider<BillListPresenter> provider)
{
	assert provider != null;
	presenterProvider = provider;
}

public static MembersInjector<BillListActivity> create(Provider<BillListPresenter> provider)
{
	return new BillListActivityMembersInjector(provider);
}

@Override
public void injectMembers(BillListActivity instance)
{
	// A null activity fails fast with a NullPointerException, and the provider is not called.
	if (instance == null)
		throw new NullPointerException("Cannot inject members into a null reference");
	instance.presenter = presenterProvider.get();
}
}
