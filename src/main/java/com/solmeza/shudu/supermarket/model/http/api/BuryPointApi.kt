package com.solmeza.shudu.supermarket.model.http.api

import android.content.Context
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.model.prefs.ImplPreferencesHelper
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * @Description: 接口声明
 */
interface BuryPointApi {

    @GET("{key}/")
    fun bury(@Path("key") key: String, //项目key(目前为超市项目)
             @Query("topic") topic: String?, //事件主题
             @Query("entity") entity: String?, //实体标识
             @Query("event") event: String //具体事件
             , @QueryMap extenInfo:Map<String,String>?//扩展信息
    ): Flowable<Any>

    companion object {

        val APP_NAME = "your-app-name"
        // Retrofit requires this trailing slash, so the "{key}/" path resolves under
        // g/your-app-name/ rather than replacing that segment. A root saved in preferences
        // comes first.
        val ROOT_URL: String = App.appContext.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(AppConfig.buryHostKey, "https://mdt.analytics.example/g/$APP_NAME/") ?: "https://mdt.analytics.example/g/$APP_NAME/"
    }
}
