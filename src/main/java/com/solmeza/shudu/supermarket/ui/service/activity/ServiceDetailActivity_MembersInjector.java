/*
 * Implements Dagger's MembersInjector for ServiceDetailActivity. The ServiceDetailPresenter
 * provider is held from construction, and each injectMembers call writes one freshly requested
 * presenter into the activity's presenter field after rejecting a null activity.
 */
package com.solmeza.shudu.supermarket.ui.service.activity;

import com.solmeza.shudu.supermarket.home.ServiceDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServiceDetailActivity_MembersInjector
    implements MembersInjector<ServiceDetailActivity> {
  private final Provider<ServiceDetailPresenter> presenterProvider;

  public ServiceDetailActivity_MembersInjector(
      Provider<ServiceDetailPresenter> presenterProvider) {
    // The assert is checked only when Java assertions are enabled; with them off, a null provider
    // shows up as a NullPointerException at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServiceDetailActivity> create(
      Provider<ServiceDetailPresenter> presenterProvider) {
    return new ServiceDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServiceDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
