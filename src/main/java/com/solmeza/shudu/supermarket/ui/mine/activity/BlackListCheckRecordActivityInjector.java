/*
 * Dagger members injector for BlackListCheckRecordActivity. Its presenter field is filled with a
 * BuryPresenter taken from the stored provider each time injectMembers runs, after a null check on
 * the activity.
 */
package com.solmeza.shudu.supermarket.ui.mine.activity;

import com.solmeza.shudu.supermarket.operatorlogin.BuryPresenter;

public final class BlackListCheckRecordActivityInjector
    implements dagger.MembersInjector<BlackListCheckRecordActivity> {
  private final javax.inject.Provider<BuryPresenter> provider;

  /**
   * With assertions disabled this line has no effect, and the provider is stored as passed.
   */
  public BlackListCheckRecordActivityInjector(javax.inject.Provider<BuryPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<BlackListCheckRecordActivity> create(
      javax.inject.Provider<BuryPresenter> provider) {
    return new BlackListCheckRecordActivityInjector(provider);
  }

  @Override
  public void injectMembers(BlackListCheckRecordActivity instance) {
    injectActivity(instance);
  }

  /**
   * The field is assigned directly, so BlackListCheckRecordActivity's presenter must be reachable
   * from this package. The provider is queried on every call.
   */
  public void injectActivity(BlackListCheckRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
