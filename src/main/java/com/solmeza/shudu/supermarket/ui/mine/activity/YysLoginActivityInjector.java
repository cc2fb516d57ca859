/*
 * Gives YysLoginActivity an OperatorLoginPresenter through Dagger member injection. The provider
 * is fixed when the injector is made, and each injectMembers call null-checks the activity before
 * assigning its presenter field.
 */
package com.solmeza.shudu.supermarket.ui.mine.activity;

import com.solmeza.shudu.supermarket.operatorlogin.OperatorLoginPresenter;

public final class YysLoginActivityInjector implements dagger.MembersInjector<YysLoginActivity> {
  private final javax.inject.Provider<OperatorLoginPresenter> provider;

  /**
   * The assert is evaluated only when Java assertions are turned on.
   */
  public YysLoginActivityInjector(javax.inject.Provider<OperatorLoginPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<YysLoginActivity> create(
      javax.inject.Provider<OperatorLoginPresenter> provider) {
    return new YysLoginActivityInjector(provider);
  }

  @Override
  public void injectMembers(YysLoginActivity instance) {
    injectActivity(instance);
  }

  /**
   * The presenter field is written directly and must be reachable from this package. Each call
   * asks the provider again rather than reusing a stored value.
   */
  public void injectActivity(YysLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
