/*
 * Dagger MembersInjector for ServiceFragment that keeps a ServiceListPresenter provider. Unlike a
 * plain field assignment, it hands both the fragment and the provider to PresenterMembersInjector,
 * after refusing a null fragment.
 */
package com.solmeza.shudu.supermarket.ui.service.fragment;

import com.solmeza.shudu.supermarket.base.PresenterMembersInjector;
import com.solmeza.shudu.supermarket.home.ServiceListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServiceFragment_MembersInjector
    implements MembersInjector<ServiceFragment> {
  private final Provider<ServiceListPresenter> presenterProvider;

  public ServiceFragment_MembersInjector(Provider<ServiceListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServiceFragment> create(
      Provider<ServiceListPresenter> presenterProvider) {
    return new ServiceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServiceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, not a presenter, so when and whether get() is called is
    // decided inside PresenterMembersInjector.injectPresenter.
    PresenterMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
