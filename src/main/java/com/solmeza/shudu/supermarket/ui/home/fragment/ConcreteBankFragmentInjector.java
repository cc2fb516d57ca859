/*
 * Dagger members injector that gives a ConcreteBankFragment its LoginPresenter. The constructor or
 * create stores one provider. Each injectMembers call then routes through injectFragment, which
 * rejects a null fragment and hands the fragment and provider to PresenterMembersInjector.
 */
package com.solmeza.shudu.supermarket.ui.home.fragment;

import com.solmeza.shudu.supermarket.base.PresenterMembersInjector;
import com.solmeza.shudu.supermarket.presenter.LoginPresenter;

public final class ConcreteBankFragmentInjector implements dagger.MembersInjector<ConcreteBankFragment> {
  private final javax.inject.Provider<LoginPresenter> provider;

  /**
   * The assert is evaluated only when Java assertions are enabled, so without them the provider is
   * stored as given.
   */
  public ConcreteBankFragmentInjector(javax.inject.Provider<LoginPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<ConcreteBankFragment> create(javax.inject.Provider<LoginPresenter> provider) {
    return new ConcreteBankFragmentInjector(provider);
  }

  @Override
  public void injectMembers(ConcreteBankFragment instance) {
    injectFragment(instance);
  }

  /**
   * The NullPointerException is thrown before delegating, so PresenterMembersInjector is never
   * handed a null fragment.
   */
  public void injectFragment(ConcreteBankFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterMembersInjector.injectPresenter(instance, provider);
  }
}
