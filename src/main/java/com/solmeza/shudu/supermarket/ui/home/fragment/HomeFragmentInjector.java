/*
 * Injects a HomePresenter into HomeFragment for Dagger. The provider is fixed at construction or
 * via create. injectMembers forwards to injectFragment, which checks the fragment for null and
 * then lets PresenterMembersInjector do the assignment from the provider.
 */
package com.solmeza.shudu.supermarket.ui.home.fragment;

import com.solmeza.shudu.supermarket.base.PresenterMembersInjector;
import com.solmeza.shudu.supermarket.presenter.HomePresenter;

public final class HomeFragmentInjector implements dagger.MembersInjector<HomeFragment> {
  private final javax.inject.Provider<HomePresenter> provider;

  /**
   * The null check on the provider runs only with assertions enabled.
   */
  public HomeFragmentInjector(javax.inject.Provider<HomePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<HomeFragment> create(javax.inject.Provider<HomePresenter> provider) {
    return new HomeFragmentInjector(provider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectFragment(instance);
  }

  /**
   * Rejects a null fragment up front with a fixed message instead of passing it on to
   * PresenterMembersInjector.
   */
  public void injectFragment(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterMembersInjector.injectPresenter(instance, provider);
  }
}
