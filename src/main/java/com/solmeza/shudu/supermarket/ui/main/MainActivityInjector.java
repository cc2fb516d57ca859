/*
 * Dagger members injector that sets MainActivity's presenter field. It takes the value from an
 * UpdatePresenter provider each time injectMembers runs and refuses a null activity.
 */
package com.solmeza.shudu.supermarket.ui.main;

import com.solmeza.shudu.supermarket.presenter.update.UpdatePresenter;

public final class MainActivityInjector implements dagger.MembersInjector<MainActivity> {
  private final javax.inject.Provider<UpdatePresenter> provider;

  /**
   * The assert protects the stored provider only if assertions are enabled at runtime.
   */
  public MainActivityInjector(javax.inject.Provider<UpdatePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<MainActivity> create(javax.inject.Provider<UpdatePresenter> provider) {
    return new MainActivityInjector(provider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectActivity(instance);
  }

  /**
   * Each call asks the provider anew. Injecting the same activity twice replaces its presenter
   * with whatever get returns then.
   */
  public void injectActivity(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
