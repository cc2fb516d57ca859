package com.solmeza.shudu.supermarket.ui.home.activity;

import com.solmeza.shudu.supermarket.presenter.LoanDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets LoanDetailActivity.presenter from a LoanDetailPresenter provider. The provider is asked
 * once per injectMembers call; nothing is cached.
 */
public final class LoanDetailActivityMembersInjector
implements MembersInjector<LoanDetailActivity>
{
private final Provider<LoanDetailPresenter> presenterProvider;

public LoanDetailActivityMembersInjector(Provider<LoanDetailPresenter> paramBaseProvider)
{
	// This assert only runs with assertions enabled. Otherwise a null provider fails at the first
	// injection.
	assert paramBaseProvider != null;
	presenterProvider = paramBaseProvider;
}

public static MembersInjector<LoanDetailActivity> create(Provider<LoanDetailPresenter> paramBaseProvider)
{
	return new LoanDetailActivityMembersInjector(paramBaseProvider);
}

@Override
public void injectMembers(LoanDetailActivity paramLoanDetailActivity)
{
	if (paramLoanDetailActivity == null)
		throw new NullPointerException("Cannot inject members into a null reference");
	paramLoanDetailActivity.presenter = presenterProvider.get();
}
}
