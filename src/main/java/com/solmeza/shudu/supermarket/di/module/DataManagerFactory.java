/*
 * Assembles the DataManager through ApplicationModule.provideDataManager from an HttpHelper, a
 * DBHelper and a PreferencesHelper, each pulled from its provider when get() runs.
 */
package com.solmeza.shudu.supermarket.di.module;

import com.solmeza.shudu.supermarket.model.DataManager;
import com.solmeza.shudu.supermarket.model.db.DBHelper;
import com.solmeza.shudu.supermarket.model.http.HttpHelper;
import com.solmeza.shudu.supermarket.model.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataManagerFactory implements Factory<DataManager> {
  private final ApplicationModule applicationModule;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<DBHelper> dbHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Only stores the four references. Without enabled assertions, a null provider goes unnoticed
   * until get().
   */
  public DataManagerFactory(
      ApplicationModule applicationModule,
      Provider<HttpHelper> httpHelperProvider,
      Provider<DBHelper> dbHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    assert applicationModule != null;
    this.applicationModule = applicationModule;
    assert httpHelperProvider != null;
    this.httpHelperProvider = httpHelperProvider;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * The helpers are fetched in argument order, HTTP first, then database, then preferences, so an
   * exception while building one leaves the later ones unrequested. Each fetch may trigger lazy
   * construction further down, for example the whole OkHttp and Retrofit chain behind the HTTP
   * helper in DaggerAppComponent. A null DataManager throws NullPointerException.
   */
  @Override
  public DataManager get() {
    return Preconditions.checkNotNull(
        applicationModule.provideDataManager(
            httpHelperProvider.get(), dbHelperProvider.get(), preferencesHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataManager> create(
      ApplicationModule applicationModule,
      Provider<HttpHelper> httpHelperProvider,
      Provider<DBHelper> dbHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new DataManagerFactory(
        applicationModule, httpHelperProvider, dbHelperProvider, preferencesHelperProvider);
  }
}
