/*
 * Dagger members injector for RecommendLoanActivity. It holds a Provider of BuryPresenter, and
 * injectMembers assigns one instance from it to the activity's presenter field.
 */
package com.solmeza.shudu.supermarket.ui.home.activity;

import com.solmeza.shudu.supermarket.presenter.BuryPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecommendLoanActivityMembersInjector
implements MembersInjector<RecommendLoanActivity>
{
private final Provider<BuryPresenter> presenterProvider;

public RecommendLoanActivityMembersInjector(Provider<BuryPresenter> provider)
{
	assert provider != null;
	presenterProvider = provider;
}

public static MembersInjector<RecommendLoanActivity> create(Provider<BuryPresenter> provider)
{
	return new RecommendLoanActivityMembersInjector(provider);
}

@Override
public void injectMembers(RecommendLoanActivity instance)
{
	if (instance == null)
		throw new NullPointerException("Cannot inject members into a null reference");
	// Each call makes a fresh get(), so sharing depends on the provider's scope.
	instance.presenter = presenterProvider.get();
}
}
