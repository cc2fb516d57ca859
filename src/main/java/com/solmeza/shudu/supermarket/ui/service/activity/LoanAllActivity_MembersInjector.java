/*
 * Implements Dagger's MembersInjector for LoanAllActivity. The HomePresenter provider is captured
 * once at construction. Each injectMembers call rejects a null target, then stores the provider's
 * result in the activity's presenter field.
 */
package com.solmeza.shudu.supermarket.ui.service.activity;

import com.solmeza.shudu.supermarket.home.HomePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoanAllActivity_MembersInjector
    implements MembersInjector<LoanAllActivity> {
  private final Provider<HomePresenter> presenterProvider;

  public LoanAllActivity_MembersInjector(Provider<HomePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoanAllActivity> create(
      Provider<HomePresenter> presenterProvider) {
    return new LoanAllActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoanAllActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, so the provider's scoping decides whether activities share
    // one presenter.
    instance.presenter = presenterProvider.get();
  }
}
