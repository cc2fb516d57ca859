/*
 * Produces the BuryPointApi by handing a Retrofit from the injected provider to
 * NetModule.provideBuryPointApi and rejecting a null result.
 */
package com.solmeza.shudu.supermarket.di.module;

import com.solmeza.shudu.supermarket.model.http.api.BuryPointApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BuryPointApiFactory implements Factory<BuryPointApi> {
  private final NetModule networkModule;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Asserts are skipped unless assertions are enabled, so a null provider would surface only as a
   * NullPointerException in get().
   */
  public BuryPointApiFactory(NetModule networkModule, Provider<Retrofit> retrofitProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Fetches the Retrofit on every call; in DaggerAppComponent that provider is the cached
   * bury-point Retrofit.
   */
  @Override
  public BuryPointApi get() {
    return Preconditions.checkNotNull(
        networkModule.provideBuryPointApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuryPointApi> create(
      NetModule networkModule, Provider<Retrofit> retrofitProvider) {
    return new BuryPointApiFactory(networkModule, retrofitProvider);
  }
}
