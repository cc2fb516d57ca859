/*
 * Supplies the Activity held by an ActivityModule, turning a null getMActivity() result into a
 * NullPointerException with a fixed message.
 */
package com.solmeza.shudu.supermarket.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityContextFactory implements Factory<Activity> {
  private final ActivityModule activityModule;

  /**
   * The assert runs only with assertions enabled; otherwise a null module fails later, inside
   * get().
   */
  public ActivityContextFactory(ActivityModule activityModule) {
    assert activityModule != null;
    this.activityModule = activityModule;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        activityModule.getMActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule activityModule) {
    return new ActivityContextFactory(activityModule);
  }
}
