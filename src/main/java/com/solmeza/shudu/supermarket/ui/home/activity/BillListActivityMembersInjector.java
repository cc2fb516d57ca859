package com.solmeza.shudu.supermarket.ui.home.activity;

import com.solmeza.shudu.supermarket.presenter.BillListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets BillListActivity.presenter from a BillListPresenter provider. A separate get() is made on
 * every injectMembers call.
 */
public final class BillListActivityMembersInjector
implements MembersInjector<BillListActivity>
{
private final Provider<BillListPresenter> presenterProvider;

public BillListActivityMembersInjector(Provider<BillListPresenter> paramBaseProvider)
{
	// This assert is only active with assertions enabled. Otherwise a null provider fails on first
	// use.
	assert paramBaseProvider != null;
	presenterProvider = paramBaseProvider;
}

public static MembersInjector<BillListActivity> create(Provider<BillListPresenter> paramBaseProvider)
{
	return new BillListActivityMembersInjector(paramBaseProvider);
}

@Override
public void injectMembers(BillListActivity paramBillListActivity)
{
	if (paramBillListActivity == null)
		throw new NullPointerException("Cannot inject members into a null reference");
	paramBillListActivity.presenter = presenterProvider.get();
}
}
