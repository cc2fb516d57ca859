/*
 * Dagger members injector for BankListActivity. On each injectMembers it checks the activity for
 * null and assigns its presenter field from the stored BankPresenter provider.
 */
package com.solmeza.shudu.supermarket.ui.mine.activity;

import com.solmeza.shudu.supermarket.presenter.BankPresenter;

public final class BankListActivityInjector implements dagger.MembersInjector<BankListActivity> {
  private final javax.inject.Provider<BankPresenter> provider;

  /**
   * The assert runs only with assertions enabled, so otherwise the provider is kept unchecked.
   */
  public BankListActivityInjector(javax.inject.Provider<BankPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<BankListActivity> create(javax.inject.Provider<BankPresenter> provider) {
    return new BankListActivityInjector(provider);
  }

  @Override
  public void injectMembers(BankListActivity instance) {
    injectActivity(instance);
  }

  /**
   * The presenter is read from the provider at injection time, not cached in this injector. Each
   * call can therefore yield a different instance if the binding is unscoped.
   */
  public void injectActivity(BankListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
