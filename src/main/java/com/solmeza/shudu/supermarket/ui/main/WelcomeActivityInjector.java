/*
 * Sets WelcomeActivity's presenter field from a SplashPresenter provider on each Dagger
 * injectMembers call. The provider is fixed when the injector is built, and a null activity is
 * rejected first.
 */
package com.solmeza.shudu.supermarket.ui.main;

import com.solmeza.shudu.supermarket.presenter.update.SplashPresenter;

public final class WelcomeActivityInjector implements dagger.MembersInjector<WelcomeActivity> {
  private final javax.inject.Provider<SplashPresenter> provider;

  /**
   * The provider null check is active only when Java assertions are enabled.
   */
  public WelcomeActivityInjector(javax.inject.Provider<SplashPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<WelcomeActivity> create(javax.inject.Provider<SplashPresenter> provider) {
    return new WelcomeActivityInjector(provider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectActivity(instance);
  }

  /**
   * A fresh get per call means scoping of the SplashPresenter binding decides whether instances
   * are shared.
   */
  public void injectActivity(WelcomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
