/*
 * Dagger members injector for AddNetBankActivity. The Provider of BankLoginPresenter given to
 * create or the constructor is stored, and each injectMembers call writes one presenter from it
 * into the activity's presenter field.
 */
package com.solmeza.shudu.supermarket.ui.home.activity;

import com.solmeza.shudu.supermarket.presenter.BankLoginPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddNetBankActivityMembersInjector
		implements MembersInjector<AddNetBankActivity>
{
	private final Provider<BankLoginPresenter> provider;

	public AddNetBankActivityMembersInjector(Provider<BankLoginPresenter> presenterProvider)
	{
		// Checked only when assertions are enabled.
		assert presenterProvider != null;
		provider = presenterProvider;
	}

	public static MembersInjector<AddNetBankActivity> create(Provider<BankLoginPresenter> presenterProvider)
	{
		return new AddNetBankActivityMembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(AddNetBankActivity instance)
	{
		if (instance == null)
			throw new NullPointerException("Cannot inject members into a null reference");
		instance.presenter = provider.get();
	}
}
