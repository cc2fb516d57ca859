/*
 * Dagger members injector that writes an AccountPresenter from the stored provider into
 * ReportActivity's presenter field each time injectMembers runs.
 */
package com.solmeza.shudu.supermarket.ui.home.activity;

import com.solmeza.shudu.supermarket.presenter.AccountPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReportActivityMembersInjector
implements MembersInjector<ReportActivity>
{
private final Provider<AccountPresenter> presenterProvider;

public ReportActivityMembersInjector(Provider<AccountPresenter> provider)
{
	// Enforced only with assertions enabled. Otherwise null is kept and fails at injection.
	assert provider != null;
	presenterProvider = provider;
}

public static MembersInjector<ReportActivity> create(Provider<AccountPresenter> provider)
{
	return new ReportActivityMembersInjector(provider);
}

@Override
public void injectMembers(ReportActivity instance)
{
	if (instance == null)
		throw new NullPointerException("Cannot inject members into a null reference");
	instance.presenter = presenterProvider.get();
}
}
