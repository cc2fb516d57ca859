/*
 * Dagger members injector that hands MineFragment a MinePresenter. A single provider is stored.
 * Each injectMembers call runs injectFragment, which rejects a null fragment and delegates the
 * assignment to PresenterMembersInjector with the fragment and provider.
 */
package com.solmeza.shudu.supermarket.ui.mine.fragment;

import com.solmeza.shudu.supermarket.base.PresenterMembersInjector;
import com.solmeza.shudu.supermarket.operatorlogin.MinePresenter;

public final class MineFragmentInjector implements dagger.MembersInjector<MineFragment> {
  private final javax.inject.Provider<MinePresenter> provider;

  /**
   * The assert only checks the provider when assertions are enabled.
   */
  public MineFragmentInjector(javax.inject.Provider<MinePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<MineFragment> create(javax.inject.Provider<MinePresenter> provider) {
    return new MineFragmentInjector(provider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    injectFragment(instance);
  }

  /**
   * Fails fast with NullPointerException, so PresenterMembersInjector never receives a null
   * fragment.
   */
  public void injectFragment(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterMembersInjector.injectPresenter(instance, provider);
  }
}
