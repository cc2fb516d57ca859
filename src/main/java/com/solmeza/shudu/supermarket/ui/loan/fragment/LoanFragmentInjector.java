/*
 * Fills LoanFragment's presenter through Dagger. A LoanPresenter provider is captured once, and
 * every injectMembers call goes through injectFragment. That method throws on a null fragment and
 * otherwise delegates to PresenterMembersInjector with the fragment and provider.
 */
package com.solmeza.shudu.supermarket.ui.loan.fragment;

import com.solmeza.shudu.supermarket.base.PresenterMembersInjector;
import com.solmeza.shudu.supermarket.presenter.loan.LoanPresenter;

public final class LoanFragmentInjector implements dagger.MembersInjector<LoanFragment> {
  private final javax.inject.Provider<LoanPresenter> provider;

  /**
   * The assert guards against a null provider only when assertions are turned on.
   */
  public LoanFragmentInjector(javax.inject.Provider<LoanPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<LoanFragment> create(javax.inject.Provider<LoanPresenter> provider) {
    return new LoanFragmentInjector(provider);
  }

  @Override
  public void injectMembers(LoanFragment instance) {
    injectFragment(instance);
  }

  /**
   * Fails fast with NullPointerException, so the shared helper only ever sees a real fragment.
   */
  public void injectFragment(LoanFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterMembersInjector.injectPresenter(instance, provider);
  }
}
