/*
 * Supplies RetrofitHelper to dependency injection. The factory keeps two providers and, on each
 * get(), combines one MarketApi and one BuryPointApi into a new helper.
 */
package com.solmeza.shudu.supermarket.model.http;

import com.solmeza.shudu.supermarket.model.http.api.BuryPointApi;
import com.solmeza.shudu.supermarket.model.http.api.MarketApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RetrofitHelper from both APIs on every get().
 */
public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
  private final Provider<MarketApi> marketApiProvider;

  private final Provider<BuryPointApi> buryPointApiProvider;

  public RetrofitHelper_Factory(
      Provider<MarketApi> marketApiProvider, Provider<BuryPointApi> buryPointApiProvider) {
    this.marketApiProvider = marketApiProvider;
    this.buryPointApiProvider = buryPointApiProvider;
  }

  @Override
  public RetrofitHelper get() {
    // Both providers are asked at call time, not when the factory is built. The helper therefore
    // receives whatever instance each provider yields at that moment.
    return new RetrofitHelper(marketApiProvider.get(), buryPointApiProvider.get());
  }

  /**
   * This factory holds providers, so create builds a new instance rather than sharing a singleton.
   */
  public static Factory<RetrofitHelper> create(
      Provider<MarketApi> marketApiProvider, Provider<BuryPointApi> buryPointApiProvider) {
    return new RetrofitHelper_Factory(marketApiProvider, buryPointApiProvider);
  }
}
