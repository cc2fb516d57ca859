/*
 * Produces the DBHelper by passing a RealmHelper from its provider to
 * ApplicationModule.provideDBHelper, rejecting null with a NullPointerException.
 */
package com.solmeza.shudu.supermarket.di.module;

import com.solmeza.shudu.supermarket.model.db.DBHelper;
import com.solmeza.shudu.supermarket.model.db.RealmHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBHelperFactory implements Factory<DBHelper> {
  private final ApplicationModule applicationModule;

  private final Provider<RealmHelper> realmHelperProvider;

  /**
   * Keeps the providers unevaluated; the assertions guard against nulls only when enabled.
   */
  public DBHelperFactory(
      ApplicationModule applicationModule, Provider<RealmHelper> realmHelperProvider) {
    assert applicationModule != null;
    this.applicationModule = applicationModule;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  /**
   * A RealmHelper is requested on every call. DaggerAppComponent passes RealmHelper_Factory
   * unwrapped but caches this factory's output, so there the request happens once on success.
   */
  @Override
  public DBHelper get() {
    return Preconditions.checkNotNull(
        applicationModule.provideDBHelper(realmHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DBHelper> create(
      ApplicationModule applicationModule, Provider<RealmHelper> realmHelperProvider) {
    return new DBHelperFactory(applicationModule, realmHelperProvider);
  }
}
