/*
 * Dagger members injector for SelectCreditLimitActivity. It keeps a Provider of
 * ServiceDetailPresenter and, on each injectMembers call, assigns provider.get() to the activity's
 * presenter field.
 */
package com.solmeza.shudu.supermarket.ui.deprecated.activity;

import com.solmeza.shudu.supermarket.injection.presenter.ServiceDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectCreditLimitActivityMembersInjector
implements MembersInjector<SelectCreditLimitActivity>
{
	private final Provider<ServiceDetailPresenter> provider;

	public SelectCreditLimitActivityMembersInjector(Provider<ServiceDetailPresenter> presenterProvider)
	{
		assert presenterProvider != null;
		provider = presenterProvider;
	}

	public static MembersInjector<SelectCreditLimitActivity> create(Provider<ServiceDetailPresenter> presenterProvider)
	{
		return new SelectCreditLimitActivityMembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(SelectCreditLimitActivity instance)
	{
		// A null activity is rejected with a NullPointerException before the provider is touched,
		// so no presenter is fetched for it.
		if (instance == null)
			throw new NullPointerException("Cannot inject members into a null reference");
		instance.presenter = provider.get();
	}
}
