/*
 * Sets LoginActivity's presenter from a provider of the operatorlogin LoginPresenter, not the
 * presenter-package class of the same simple name. It does this on each Dagger injectMembers call,
 * after a null check.
 */
package com.solmeza.shudu.supermarket.ui.mine.activity;

import com.solmeza.shudu.supermarket.operatorlogin.LoginPresenter;

public final class LoginActivityInjector implements dagger.MembersInjector<LoginActivity> {
  private final javax.inject.Provider<LoginPresenter> provider;

  /**
   * The assert is skipped entirely when assertions are disabled.
   */
  public LoginActivityInjector(javax.inject.Provider<LoginPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<LoginActivity> create(javax.inject.Provider<LoginPresenter> provider) {
    return new LoginActivityInjector(provider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectActivity(instance);
  }

  /**
   * A new get happens per injection, and no presenter is cached here.
   */
  public void injectActivity(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
