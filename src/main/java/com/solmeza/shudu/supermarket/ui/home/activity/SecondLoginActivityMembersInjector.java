/*
 * Dagger members injector for SecondLoginActivity that fills its presenter field with a
 * SocialSecurityLoginPresenter taken from the provider stored at construction, with create as the
 * static factory.
 */
package com.solmeza.shudu.supermarket.ui.home.activity;

import com.solmeza.shudu.supermarket.presenter.SocialSecurityLoginPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SecondLoginActivityMembersInjector
implements MembersInjector<SecondLoginActivity>
{
private final Provider<SocialSecurityLoginPresenter> presenterProvider;

public SecondLoginActivityMembersInjector(Provider<SocialSecurityLoginPresenter> provider)
{
	assert provider != null;
	presenterProvider = provider;
}

public static MembersInjector<SecondLoginActivity> create(Provider<SocialSecurityLoginPresenter> provider)
{
	return new SecondLoginActivityMembersInjector(provider);
}

@Override
public void injectMembers(SecondLoginActivity instance)
{
	if (instance == null)
		throw new NullPointerException("Cannot inject members into a null reference");
	// Repeated injection replaces the field with the provider's next result.
	instance.presenter = presenterProvider.get();
}
}
