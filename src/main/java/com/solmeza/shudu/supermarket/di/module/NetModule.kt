/*
 * Builds the HTTP stack. One singleton OkHttpClient, with a base-params interceptor, fixed
 * timeouts and connection retry, is shared by two singleton Retrofit instances. The unqualified
 * one is rooted at MarketApi.HOST and the one named "buryPoint" at BuryPointApi.ROOT_URL, and each
 * creates its API interface. Both go through createRetrofit, so they share the call adapter and
 * converter order. The builders are unscoped while everything built from them is singleton.
 */
package com.solmeza.shudu.supermarket.di.module

import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.model.http.api.BuryPointApi
import com.solmeza.shudu.supermarket.model.http.api.MarketApi
import com.solmeza.shudu.supermarket.model.http.convert.ConverterFactory
import com.solmeza.shudu.supermarket.model.http.interceptor.HttpBaseParamsInterceptor
import com.solmeza.shudu.supermarket.model.http.interceptor.MyCacheInterceptor

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import dagger.Module
import dagger.Provides
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class NetModule{

    /**
     * Unscoped, so each of the two Retrofit providers receives its own builder and they never
     * configure the same object.
     */
    @Provides
    fun provideRetrofitBuilder(): Retrofit.Builder {
        return Retrofit.Builder()
    }

    @Provides
    fun provideOkHttpBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
    }

    @Provides@Singleton
    fun provideOkHttpClient(builder: OkHttpClient.Builder ): OkHttpClient {
        val cache = Cache(File(AppConfig.netCachePath), (50 * 1024 * 1024).toLong())
        val cacheInterceptor = MyCacheInterceptor()
        // Added as an application interceptor, so it runs once per call before OkHttp's own retry
        // and network handling.
        builder.addInterceptor (HttpBaseParamsInterceptor())
        //设置连接超时时间
        builder.connectTimeout(30, TimeUnit.SECONDS)
        //设置读取数据超时时间
        builder.readTimeout(40, TimeUnit.SECONDS)
        //设置写入数据超时时间
        builder.writeTimeout(30, TimeUnit.SECONDS)
        //设置连接重试
        builder.retryOnConnectionFailure(true)
        // Because of @Singleton this runs once, and every Retrofit shares the resulting client,
        // its connection pool and its timeouts.
        return builder.build()
    }

    @Provides@Singleton
    fun provideRetrofit(builder: Retrofit.Builder, client: OkHttpClient): Retrofit {
        return createRetrofit(builder,client, MarketApi.HOST)
    }

    /**
     * The name separates this from the unqualified Retrofit binding of the same type.
     * provideBuryPointApi asks for it by name, while provideMarketApi gets the unqualified one.
     */
    @Provides@Singleton@Named("buryPoint")
    fun provideBuryPointRetrofit(builder: Retrofit.Builder, client: OkHttpClient):Retrofit{
        return createRetrofit(builder,client, BuryPointApi.ROOT_URL)
    }

    /**
     * Retrofit asks converter factories in the order they are added. ConverterFactory is tried
     * first, ScalarsConverterFactory handles the plain types it declines, and Gson the rest (the
     * untyped bury answers).
     */
    private fun createRetrofit(builder: Retrofit.Builder, client: OkHttpClient,url:String): Retrofit {
        // Retrofit rejects a base URL whose path does not end in "/", so HOST and ROOT_URL must
        // end with one.
        return builder.baseUrl(url)
                .client(client)
                //RxJava适配器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //Json解析适配器
                .addConverterFactory(ConverterFactory.create())
                //简单的字符串解析适配器
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }


    @Provides@Singleton
    fun provideMarketApi(retrofit: Retrofit): MarketApi {
        // create returns a proxy implementing the interface's annotated methods. @Singleton keeps
        // one proxy for the whole app.
        return retrofit.create(MarketApi::class.java)
    }
    @Provides@Singleton
    fun provideBuryPointApi(@Named("buryPoint") retrofit: Retrofit): BuryPointApi {
        return retrofit.create(BuryPointApi::class.java)
    }

}
