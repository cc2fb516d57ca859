/*
 * Turns a Retrofit.Builder and an OkHttpClient, both drawn from providers at call time, into a
 * Retrofit through the NetModule's bury-point method, rejecting a null result.
 */
package com.solmeza.shudu.supermarket.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the bury-point Retrofit via provideBuryPointRetrofit. It differs from
 * MarketRetrofitFactory only in which module method it calls.
 */
public final class BuryPointRetrofitFactory implements Factory<Retrofit> {
  private final NetModule networkModule;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Stores the providers without calling them, so no builder or client is created until get().
   */
  public BuryPointRetrofitFactory(
      NetModule networkModule,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert retrofitBuilderProvider != null;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Java evaluates arguments left to right, so the builder is fetched before the client. In
   * DaggerAppComponent both providers are cached, so this factory and the market factory receive
   * the very same Builder and client objects.
   */
  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        networkModule.provideBuryPointRetrofit(retrofitBuilderProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetModule networkModule,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new BuryPointRetrofitFactory(networkModule, retrofitBuilderProvider, okHttpClientProvider);
  }
}
