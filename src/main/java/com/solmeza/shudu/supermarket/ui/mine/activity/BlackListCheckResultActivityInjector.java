/*
 * Supplies BlackListCheckResultActivity with a BlackListPresenter via Dagger. The constructor or
 * create keeps one provider. injectMembers forwards to injectActivity, which throws on a null
 * activity and otherwise sets the activity's presenter field from the provider.
 */
package com.solmeza.shudu.supermarket.ui.mine.activity;

import com.solmeza.shudu.supermarket.operatorlogin.BlackListPresenter;

public final class BlackListCheckResultActivityInjector
    implements dagger.MembersInjector<BlackListCheckResultActivity> {
  private final javax.inject.Provider<BlackListPresenter> provider;

  /**
   * The assert guards the provider only when assertions are enabled.
   */
  public BlackListCheckResultActivityInjector(javax.inject.Provider<BlackListPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<BlackListCheckResultActivity> create(
      javax.inject.Provider<BlackListPresenter> provider) {
    return new BlackListCheckResultActivityInjector(provider);
  }

  @Override
  public void injectMembers(BlackListCheckResultActivity instance) {
    injectActivity(instance);
  }

  /**
   * Calls get each time, so injecting again replaces the activity's presenter with the provider's
   * current result.
   */
  public void injectActivity(BlackListCheckResultActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
