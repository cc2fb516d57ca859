/*
 * Puts ImplPreferencesHelper into the dependency graph through one shared factory, which has no
 * fields of its own.
 */
package com.solmeza.shudu.supermarket.model.prefs;

import dagger.internal.Factory;

/**
 * Builds a new ImplPreferencesHelper on every get().
 */
public final class ImplPreferencesHelper_Factory implements Factory<ImplPreferencesHelper> {
  private static final ImplPreferencesHelper_Factory INSTANCE = new ImplPreferencesHelper_Factory();

  @Override
  public ImplPreferencesHelper get() {
    return new ImplPreferencesHelper();
  }

  /**
   * Hands back the single static instance, since there is no state to separate callers.
   */
  public static Factory<ImplPreferencesHelper> create() {
    return INSTANCE;
  }
}
