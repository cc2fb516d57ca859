/*
 * Produces the HttpHelper by passing a RetrofitHelper from its provider to
 * ApplicationModule.provideHttpHelper and rejecting a null result.
 */
package com.solmeza.shudu.supermarket.di.module;

import com.solmeza.shudu.supermarket.model.http.HttpHelper;
import com.solmeza.shudu.supermarket.model.http.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpHelperFactory implements Factory<HttpHelper> {
  private final ApplicationModule applicationModule;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * Stores both references without calling the provider; the asserts act only when assertions are
   * enabled.
   */
  public HttpHelperFactory(
      ApplicationModule applicationModule,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    assert applicationModule != null;
    this.applicationModule = applicationModule;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  /**
   * Requests a RetrofitHelper on every call. In DaggerAppComponent that provider is uncached, so
   * the DoubleCheck around this factory is what keeps it to one request.
   */
  @Override
  public HttpHelper get() {
    return Preconditions.checkNotNull(
        applicationModule.provideHttpHelper(retrofitHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpHelper> create(
      ApplicationModule applicationModule,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new HttpHelperFactory(applicationModule, retrofitHelperProvider);
  }
}
