package com.solmeza.shudu.supermarket.ui.home.activity;

import com.solmeza.shudu.supermarket.presenter.BuryPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets RecommendLoanActivity.presenter from a BuryPresenter provider. Each injectMembers call asks
 * the provider again, so sharing follows its scope.
 */
public final class RecommendLoanActivityMembersInjector
implements MembersInjector<RecommendLoanActivity>
{
private final Provider<BuryPresenter> presenterProvider;

public RecommendLoanActivityMembersInjector(Provider<BuryPresenter> paramBaseProvider)
{
	// This assert only runs with assertions enabled. A null provider otherwise fails on first use.
	assert paramBaseProvider != null;
	presenterProvider = paramBaseProvider;
}

public static MembersInjector<RecommendLoanActivity> create(Provider<BuryPresenter> paramBaseProvider)
{
	return new RecommendLoanActivityMembersInjector(paramBaseProvider);
}

@Override
public void injectMembers(RecommendLoanActivity paramRecommendLoanActivity)
{
	if (paramRecommendLoanActivity == null)
		throw new NullPointerException("Cannot inject members into a null reference");
	paramRecommendLoanActivity.presenter = presenterProvider.get();
}
}
