/*
 * Gives BlackListActivity a BlackListCheckPresenter through Dagger member injection. The provider
 * is captured once. Every injectMembers call rejects a null activity and then assigns the
 * activity's presenter field from the provider.
 */
package com.solmeza.shudu.supermarket.ui.mine.activity;

import com.solmeza.shudu.supermarket.operatorlogin.BlackListCheckPresenter;

public final class BlackListActivityInjector implements dagger.MembersInjector<BlackListActivity> {
  private final javax.inject.Provider<BlackListCheckPresenter> provider;

  /**
   * This check on the provider only executes when assertions are enabled.
   */
  public BlackListActivityInjector(javax.inject.Provider<BlackListCheckPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<BlackListActivity> create(
      javax.inject.Provider<BlackListCheckPresenter> provider) {
    return new BlackListActivityInjector(provider);
  }

  @Override
  public void injectMembers(BlackListActivity instance) {
    injectActivity(instance);
  }

  /**
   * Writes the field directly rather than through PresenterMembersInjector. The presenter field
   * must therefore be visible from this package.
   */
  public void injectActivity(BlackListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
