/*
 * Dagger members injector for PersonalInfoActivity. It holds a UserInfoPresenter provider and, on
 * each injectMembers, throws for a null activity or else assigns the activity's presenter field
 * from that provider.
 */
package com.solmeza.shudu.supermarket.ui.mine.activity;

import com.solmeza.shudu.supermarket.operatorlogin.UserInfoPresenter;

public final class PersonalInfoActivityInjector implements dagger.MembersInjector<PersonalInfoActivity> {
  private final javax.inject.Provider<UserInfoPresenter> provider;

  /**
   * The provider's null check is active only when assertions are enabled.
   */
  public PersonalInfoActivityInjector(javax.inject.Provider<UserInfoPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<PersonalInfoActivity> create(
      javax.inject.Provider<UserInfoPresenter> provider) {
    return new PersonalInfoActivityInjector(provider);
  }

  @Override
  public void injectMembers(PersonalInfoActivity instance) {
    injectActivity(instance);
  }

  /**
   * The presenter comes from a fresh get per call. Repeated injection replaces whatever presenter
   * the activity already held.
   */
  public void injectActivity(PersonalInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
