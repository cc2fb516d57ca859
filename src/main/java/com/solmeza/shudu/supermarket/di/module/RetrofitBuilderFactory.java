/*
 * Supplies a Retrofit.Builder from NetModule.provideRetrofitBuilder(), rejecting null with a
 * NullPointerException.
 */
package com.solmeza.shudu.supermarket.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetModule networkModule;

  public RetrofitBuilderFactory(NetModule networkModule) {
    assert networkModule != null;
    this.networkModule = networkModule;
  }

  /**
   * Caches nothing itself. DaggerAppComponent wraps it in DoubleCheck, so both Retrofit factories
   * there share the one builder it returns.
   */
  @Override
  public Retrofit.Builder get() {
    return Preconditions.checkNotNull(
        networkModule.provideRetrofitBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit.Builder> create(NetModule networkModule) {
    return new RetrofitBuilderFactory(networkModule);
  }
}
