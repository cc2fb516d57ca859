/*
 * Supplies the OkHttpClient.Builder from NetModule.provideOkHttpBuilder(), rejecting null with a
 * NullPointerException.
 */
package com.solmeza.shudu.supermarket.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetModule networkModule;

  public OkHttpBuilderFactory(NetModule networkModule) {
    assert networkModule != null;
    this.networkModule = networkModule;
  }

  /**
   * Takes no inputs and caches nothing. DaggerAppComponent wraps it in DoubleCheck, so
   * OkHttpClientFactory receives one shared builder.
   */
  @Override
  public OkHttpClient.Builder get() {
    return Preconditions.checkNotNull(
        networkModule.provideOkHttpBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient.Builder> create(NetModule networkModule) {
    return new OkHttpBuilderFactory(networkModule);
  }
}
