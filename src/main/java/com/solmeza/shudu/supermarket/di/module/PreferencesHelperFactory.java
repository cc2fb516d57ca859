/*
 * Produces the PreferencesHelper by passing an ImplPreferencesHelper from its provider to
 * ApplicationModule.providePreferencesHelper, turning a null result into a NullPointerException.
 */
package com.solmeza.shudu.supermarket.di.module;

import com.solmeza.shudu.supermarket.model.prefs.ImplPreferencesHelper;
import com.solmeza.shudu.supermarket.model.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final ApplicationModule applicationModule;

  private final Provider<ImplPreferencesHelper> implPreferencesHelperProvider;

  /**
   * Only keeps the references; no ImplPreferencesHelper is requested until get().
   */
  public PreferencesHelperFactory(
      ApplicationModule applicationModule,
      Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    assert applicationModule != null;
    this.applicationModule = applicationModule;
    assert implPreferencesHelperProvider != null;
    this.implPreferencesHelperProvider = implPreferencesHelperProvider;
  }

  /**
   * Asks for an ImplPreferencesHelper on every call. DaggerAppComponent passes
   * ImplPreferencesHelper_Factory unwrapped and caches this factory's result instead, so there one
   * successful call is reused.
   */
  @Override
  public PreferencesHelper get() {
    return Preconditions.checkNotNull(
        applicationModule.providePreferencesHelper(implPreferencesHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesHelper> create(
      ApplicationModule applicationModule,
      Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    return new PreferencesHelperFactory(applicationModule, implPreferencesHelperProvider);
  }
}
