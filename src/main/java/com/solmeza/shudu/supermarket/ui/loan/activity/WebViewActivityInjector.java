/*
 * Dagger members injector for WebViewActivity. It keeps a PhoneNumberPresenter provider and, on
 * each injectMembers call, sets the activity's presenter field after rejecting a null activity.
 */
package com.solmeza.shudu.supermarket.ui.loan.activity;

import com.solmeza.shudu.supermarket.presenter.PhoneNumberPresenter;

public final class WebViewActivityInjector implements dagger.MembersInjector<WebViewActivity> {
  private final javax.inject.Provider<PhoneNumberPresenter> provider;

  public WebViewActivityInjector(javax.inject.Provider<PhoneNumberPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<WebViewActivity> create(javax.inject.Provider<PhoneNumberPresenter> provider) {
    return new WebViewActivityInjector(provider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    injectActivity(instance);
  }

  /**
   * get is called on every injection. Whether repeated injections share one presenter therefore
   * depends on how the provider is bound.
   */
  public void injectActivity(WebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
