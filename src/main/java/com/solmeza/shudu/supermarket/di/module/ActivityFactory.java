/*
 * Supplies the Activity returned by FragmentModule.provideActivity(), rejecting a null result with
 * a NullPointerException.
 */
package com.solmeza.shudu.supermarket.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final FragmentModule fragmentModule;

  public ActivityFactory(FragmentModule fragmentModule) {
    assert fragmentModule != null;
    this.fragmentModule = fragmentModule;
  }

  /**
   * Calls the module anew each time. This class caches nothing, so any reuse comes from the caller
   * wrapping it.
   */
  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        fragmentModule.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(FragmentModule fragmentModule) {
    return new ActivityFactory(fragmentModule);
  }
}
