/*
 * Produces the OkHttpClient by passing the builder from its provider to
 * NetModule.provideOkHttpClient, rejecting a null result.
 */
package com.solmeza.shudu.supermarket.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule networkModule;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  /**
   * Stores the builder provider without calling it; the asserts act only when enabled.
   */
  public OkHttpClientFactory(NetModule networkModule, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  /**
   * Fetches the builder on each call. With DaggerAppComponent both the builder and this factory's
   * result are cached, so one client is built from one builder.
   */
  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        networkModule.provideOkHttpClient(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetModule networkModule, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new OkHttpClientFactory(networkModule, okHttpBuilderProvider);
  }
}
