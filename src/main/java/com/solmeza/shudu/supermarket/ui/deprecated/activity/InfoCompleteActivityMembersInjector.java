/*
 * Dagger members injector that fills InfoCompleteActivity's presenter field from a Provider of
 * MultiplePresenter held since construction. create is a static factory for the same constructor.
 */
package com.solmeza.shudu.supermarket.ui.deprecated.activity;

import com.solmeza.shudu.supermarket.injection.presenter.MultiplePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InfoCompleteActivityMembersInjector
implements MembersInjector<InfoCompleteActivity>
{
		private final Provider<MultiplePresenter> provider;
		public InfoCompleteActivityMembersInjector(Provider<MultiplePresenter> presenterProvider)
		{
			assert presenterProvider != null;
			this.provider = presenterProvider;
		}

		public static MembersInjector<InfoCompleteActivity> create(Provider<MultiplePresenter> presenterProvider) {
			return new InfoCompleteActivityMembersInjector(presenterProvider);
		}

		@Override
		public void injectMembers(InfoCompleteActivity instance)
		{
			if (instance == null)
				throw new NullPointerException("Cannot inject members into a null reference");
			// Each injection asks the provider anew, so whether two activities share a presenter
			// depends on how the provider is scoped.
			instance.presenter = this.provider.get();
		}
}
