/*
 * Dagger members injector that fills CreditLevelActivity's presenter field with a
 * CreditLevelPresenter. A single provider is held, and each injectMembers call rejects a null
 * activity and then assigns from it.
 */
package com.solmeza.shudu.supermarket.ui.mine.activity;

import com.solmeza.shudu.supermarket.operatorlogin.CreditLevelPresenter;

public final class CreditLevelActivityInjector implements dagger.MembersInjector<CreditLevelActivity> {
  private final javax.inject.Provider<CreditLevelPresenter> provider;

  /**
   * The provider is verified non-null only when Java assertions are active.
   */
  public CreditLevelActivityInjector(javax.inject.Provider<CreditLevelPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<CreditLevelActivity> create(
      javax.inject.Provider<CreditLevelPresenter> provider) {
    return new CreditLevelActivityInjector(provider);
  }

  @Override
  public void injectMembers(CreditLevelActivity instance) {
    injectActivity(instance);
  }

  /**
   * Direct field assignment means the activity's presenter must be accessible from this package.
   * Sharing across calls depends on the provider's binding.
   */
  public void injectActivity(CreditLevelActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
