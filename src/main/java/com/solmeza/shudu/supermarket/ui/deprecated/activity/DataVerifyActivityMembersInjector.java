/*
 * Dagger members injector for DataVerifyActivity. create or the constructor wraps a Provider of
 * ServicePresenter, and injectMembers later pulls one presenter from it into the activity's
 * presenter field.
 */
package com.solmeza.shudu.supermarket.ui.deprecated.activity;

import com.solmeza.shudu.supermarket.injection.presenter.ServicePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DataVerifyActivityMembersInjector
implements MembersInjector<DataVerifyActivity>
{
	private final Provider<ServicePresenter> provider;

	public DataVerifyActivityMembersInjector(Provider<ServicePresenter> presenterProvider)
	{
		// This assert runs only when assertions are enabled. Otherwise a null provider is kept and
		// fails at the first injection.
		assert presenterProvider != null;
		provider = presenterProvider;
	}

	public static MembersInjector<DataVerifyActivity> create(Provider<ServicePresenter> presenterProvider)
	{
		return new DataVerifyActivityMembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(DataVerifyActivity instance)
	{
		if (instance == null)
			throw new NullPointerException("Cannot inject members into a null reference");
		instance.presenter = provider.get();
	}
}
