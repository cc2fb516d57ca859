/*
 * Dagger members injector that sets LoanDetailActivity's presenter field from a Provider of
 * LoanDetailPresenter kept since construction, with create as its static factory.
 */
package com.solmeza.shudu.supermarket.ui.home.activity;

import com.solmeza.shudu.supermarket.presenter.LoanDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoanDetailActivityMembersInjector
implements MembersInjector<LoanDetailActivity>
{
private final Provider<LoanDetailPresenter> presenterProvider;

public LoanDetailActivityMembersInjector(Provider<LoanDetailPresenter> provider)
{
	// Runs only with assertions enabled, so a null provider is otherwise stored and fails at the
	// first injectMembers.
	assert provider != null;
	presenterProvider = provider;
}

public static MembersInjector<LoanDetailActivity> create(Provider<LoanDetailPresenter> provider)
{
	return new LoanDetailActivityMembersInjector(provider);
}

@Override
public void injectMembers(LoanDetailActivity instance)
{
	if (instance == null)
		throw new NullPointerException("Cannot inject members into a null reference");
	instance.presenter = presenterProvider.get();
}
}
