/*
 * Builds the application-wide graph that ends in one DataManager. The graph has an OkHttp builder
 * and client, a Retrofit builder, and two Retrofit instances with their API interfaces, then HTTP,
 * database and preferences helpers that the DataManager factory combines. Every stored provider
 * except retrofitHelper is wrapped in DoubleCheck, so each object is made lazily on first demand
 * and then reused, and nothing is built until dataManager() is first called. Callers go through
 * builder(), must set an ApplicationModule, may set a NetModule, and then read the DataManager.
 */
package com.solmeza.shudu.supermarket.di.component;

import com.solmeza.shudu.supermarket.app.App;
import com.solmeza.shudu.supermarket.di.module.ApplicationModule;
import com.solmeza.shudu.supermarket.di.module.AppFactory;
import com.solmeza.shudu.supermarket.di.module.BuryPointApiFactory;
import com.solmeza.shudu.supermarket.di.module.DBHelperFactory;
import com.solmeza.shudu.supermarket.di.module.DataManagerFactory;
import com.solmeza.shudu.supermarket.di.module.HttpHelperFactory;
import com.solmeza.shudu.supermarket.di.module.MarketApiFactory;
import com.solmeza.shudu.supermarket.di.module.NetModule;
import com.solmeza.shudu.supermarket.di.module.OkHttpBuilderFactory;
import com.solmeza.shudu.supermarket.di.module.OkHttpClientFactory;
import com.solmeza.shudu.supermarket.di.module.PreferencesHelperFactory;
import com.solmeza.shudu.supermarket.di.module.RetrofitBuilderFactory;
import com.solmeza.shudu.supermarket.di.module.BuryPointRetrofitFactory;
import com.solmeza.shudu.supermarket.di.module.MarketRetrofitFactory;
import com.solmeza.shudu.supermarket.model.DataManager;
import com.solmeza.shudu.supermarket.model.db.DBHelper;
import com.solmeza.shudu.supermarket.model.db.RealmHelper_Factory;
import com.solmeza.shudu.supermarket.model.http.HttpHelper;
import com.solmeza.shudu.supermarket.model.http.RetrofitHelper;
import com.solmeza.shudu.supermarket.model.http.RetrofitHelper_Factory;
import com.solmeza.shudu.supermarket.model.http.api.BuryPointApi;
import com.solmeza.shudu.supermarket.model.http.api.MarketApi;
import com.solmeza.shudu.supermarket.model.prefs.ImplPreferencesHelper_Factory;
import com.solmeza.shudu.supermarket.model.prefs.PreferencesHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<App> app;

  private Provider<Retrofit.Builder> retrofitBuilder;

  private Provider<OkHttpClient.Builder> okHttpBuilder;

  private Provider<OkHttpClient> okHttpClient;

  private Provider<Retrofit> marketRetrofit;

  private Provider<MarketApi> marketApi;

  private Provider<Retrofit> buryRetrofit;

  private Provider<BuryPointApi> buryPointApi;

  private Provider<RetrofitHelper> retrofitHelper;

  private Provider<HttpHelper> httpHelper;

  private Provider<DBHelper> dbHelper;

  private Provider<PreferencesHelper> preferencesHelper;

  private Provider<DataManager> dataManager;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order. Each factory receives the provider fields already set
   * above it, so a reordered line would pass null.
   */
  private void initialize(final Builder builder) {

    this.app = DoubleCheck.provider(AppFactory.create(builder.appModule));

    this.retrofitBuilder = DoubleCheck.provider(RetrofitBuilderFactory.create(builder.networkModule));

    this.okHttpBuilder = DoubleCheck.provider(OkHttpBuilderFactory.create(builder.networkModule));

    this.okHttpClient =
        DoubleCheck.provider(OkHttpClientFactory.create(builder.networkModule, okHttpBuilder));

    // Both this and buryRetrofit read the same cached retrofitBuilder and okHttpClient, so the two
    // Retrofit instances are made from one Builder object and one client.
    this.marketRetrofit =
        DoubleCheck.provider(
            MarketRetrofitFactory.create(
                builder.networkModule, retrofitBuilder, okHttpClient));

    this.marketApi =
        DoubleCheck.provider(
            MarketApiFactory.create(builder.networkModule, marketRetrofit));

    this.buryRetrofit =
        DoubleCheck.provider(
            BuryPointRetrofitFactory.create(
                builder.networkModule, retrofitBuilder, okHttpClient));

    this.buryPointApi =
        DoubleCheck.provider(
            BuryPointApiFactory.create(builder.networkModule, buryRetrofit));

    // Left uncached, but its only reader is the DoubleCheck-wrapped httpHelper, which keeps the
    // first successful result. In normal use RetrofitHelper_Factory is therefore asked once
    // through this graph.
    this.retrofitHelper =
        RetrofitHelper_Factory.create(marketApi, buryPointApi);

    this.httpHelper =
        DoubleCheck.provider(
            HttpHelperFactory.create(builder.appModule, retrofitHelper));

    this.dbHelper =
        DoubleCheck.provider(
            DBHelperFactory.create(
                builder.appModule, RealmHelper_Factory.create()));

    this.preferencesHelper =
        DoubleCheck.provider(
            PreferencesHelperFactory.create(
                builder.appModule, ImplPreferencesHelper_Factory.create()));

    this.dataManager =
        DoubleCheck.provider(
            DataManagerFactory.create(
                builder.appModule, httpHelper, dbHelper, preferencesHelper));
  }

  /**
   * The first call triggers the whole chain, from the OkHttp builder up to the DataManager; later
   * calls return the cached instance.
   */
  @Override
  public DataManager dataManager() {
    return dataManager.get();
  }

  public static final class Builder {
    private NetModule networkModule;

    private ApplicationModule appModule;

    private Builder() {}

    /**
     * appModule is mandatory, while a missing networkModule is replaced with a fresh NetModule, so
     * calling networkModule(...) is optional.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null with NullPointerException at once; a later call replaces the module.
     */
    public Builder appModule(ApplicationModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Overrides the default NetModule that build() would otherwise create, and rejects null
     * immediately.
     */
    public Builder networkModule(NetModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
