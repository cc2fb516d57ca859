/*
 * Supplies the App instance held by an ApplicationModule, failing with NullPointerException if
 * getApplication() returns null.
 */
package com.solmeza.shudu.supermarket.di.module;

import com.solmeza.shudu.supermarket.app.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppFactory implements Factory<App> {
  private final ApplicationModule applicationModule;

  public AppFactory(ApplicationModule applicationModule) {
    assert applicationModule != null;
    this.applicationModule = applicationModule;
  }

  /**
   * DaggerAppComponent wraps this factory in DoubleCheck, so there one successful call is made and
   * its result reused.
   */
  @Override
  public App get() {
    return Preconditions.checkNotNull(
        applicationModule.getApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<App> create(ApplicationModule applicationModule) {
    return new AppFactory(applicationModule);
  }
}
