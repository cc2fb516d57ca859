/*
 * Produces the MarketApi by passing the Retrofit from its provider to NetModule.provideMarketApi,
 * rejecting null with a NullPointerException.
 */
package com.solmeza.shudu.supermarket.di.module;

import com.solmeza.shudu.supermarket.model.http.api.MarketApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MarketApiFactory implements Factory<MarketApi> {
  private final NetModule networkModule;

  private final Provider<Retrofit> retrofitProvider;

  public MarketApiFactory(NetModule networkModule, Provider<Retrofit> retrofitProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The Retrofit is fetched on every call. DaggerAppComponent feeds the cached market Retrofit
   * here, not the bury-point one, so the API is made from that instance.
   */
  @Override
  public MarketApi get() {
    return Preconditions.checkNotNull(
        networkModule.provideMarketApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MarketApi> create(
      NetModule networkModule, Provider<Retrofit> retrofitProvider) {
    return new MarketApiFactory(networkModule, retrofitProvider);
  }
}
