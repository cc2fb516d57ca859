/*
 * Dagger members injector that sets BillDetailActivity's presenter field from a stored Provider of
 * BillDetailPresenter, with create as its static factory.
 */
package com.solmeza.shudu.supermarket.ui.home.activity;

import com.solmeza.shudu.supermarket.presenter.BillDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BillDetailActivityMembersInjector
		implements MembersInjector<BillDetailActivity>
{
	private final Provider<BillDetailPresenter> presenterProvider;

	public BillDetailActivityMembersInjector(Provider<BillDetailPresenter> provider)
	{
		assert provider != null;
		presenterProvider = provider;
	}

	public static MembersInjector<BillDetailActivity> create(Provider<BillDetailPresenter> provider)
	{
		return new BillDetailActivityMembersInjector(provider);
	}

	@Override
	public void injectMembers(BillDetailActivity instance)
	{
		if (instance == null)
			throw new NullPointerException("Cannot inject members into a null reference");
		// The field is overwritten on every call, so injecting the same activity twice replaces
		// its presenter with whatever the provider returns next.
		instance.presenter = presenterProvider.get();
	}
}
