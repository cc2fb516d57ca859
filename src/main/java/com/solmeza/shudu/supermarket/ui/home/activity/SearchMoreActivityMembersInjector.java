/*
 * Dagger members injector for SearchMoreActivity. create wraps a Provider of ConfigPresenter, and
 * injectMembers copies one instance from it into the activity's presenter field.
 */
package com.solmeza.shudu.supermarket.ui.home.activity;

import com.solmeza.shudu.supermarket.presenter.ConfigPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchMoreActivityMembersInjector
implements MembersInjector<SearchMoreActivity>
{
private final Provider<ConfigPresenter> presenterProvider;

public SearchMoreActivityMembersInjector(Provider<ConfigPresenter> provider)
{
	assert provider != null;
	presenterProvider = provider;
}

public static MembersInjector<SearchMoreActivity> create(Provider<ConfigPresenter> provider)
{
	return new SearchMoreActivityMembersInjector(provider);
}

@Override
public void injectMembers(SearchMoreActivity instance)
{
	// Rejects null with a NullPointerException before the provider is called.
	if (instance == null)
		throw new NullPointerException("Cannot inject members into a null reference");
	instance.presenter = presenterProvider.get();
}
}
