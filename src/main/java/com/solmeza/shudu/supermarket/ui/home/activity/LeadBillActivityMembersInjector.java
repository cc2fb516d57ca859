/*
 * Dagger members injector for LeadBillActivity. create wraps a Provider of BillPollPresenter, and
 * injectMembers writes provider.get() into the activity's presenter field.
 */
package com.solmeza.shudu.supermarket.ui.home.activity;

import com.solmeza.shudu.supermarket.presenter.BillPollPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LeadBillActivityMembersInjector
implements MembersInjector<LeadBillActivity>
{
private final Provider<BillPollPresenter> presenterProvider;

public LeadBillActivityMembersInjector(Provider<BillPollPresenter> provider)
{
	assert provider != null;
	presenterProvider = provider;
}

public static MembersInjector<LeadBillActivity> create(Provider<BillPollPresenter> provider)
{
	return new LeadBillActivityMembersInjector(provider);
}

@Override
public void injectMembers(LeadBillActivity instance)
{
	if (instance == null)
		throw new NullPointerException("Cannot inject members into a null reference");
	// On repeat injection this overwrites any presenter already in the field.
	instance.presenter = presenterProvider.get();
}
}
