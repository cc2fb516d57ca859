package com.solmeza.shudu.supermarket.model.db;

import dagger.internal.Factory;

/**
 * Builds a new RealmHelper, and so opens its database, on every get().
 */
public final class RealmHelper_Factory implements Factory<RealmHelper> {
  private static final RealmHelper_Factory INSTANCE = new RealmHelper_Factory();

  @Override
  public RealmHelper get() {
    return new RealmHelper();
  }

  public static Factory<RealmHelper> create() {
    return INSTANCE;
  }
}
