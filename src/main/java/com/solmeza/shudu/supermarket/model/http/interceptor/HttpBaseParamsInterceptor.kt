/*
 * Appends common query parameters to each outgoing request before passing it down the OkHttp
 * chain. Requests to MarketApi.HOST get app, device, location and login details. Any other URL
 * gets a shorter set naming the user, channel, visitor and time. Stored values are read from the
 * app's shared preferences on every call, so a new token or location applies to the next request
 * without rebuilding the client.
 */
package com.solmeza.shudu.supermarket.model.http.interceptor

import android.content.Context
import android.os.Build
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.model.http.api.MarketApi
import com.solmeza.shudu.supermarket.model.prefs.ImplPreferencesHelper
import com.solmeza.shudu.supermarket.util.ChannelUtil
import com.solmeza.shudu.supermarket.util.ClickUtils
import com.solmeza.shudu.supermarket.util.DeviceUtils
import com.solmeza.shudu.supermarket.util.InstallationUtil
import com.solmeza.shudu.supermarket.util.VisitorIdUtil
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HttpBaseParamsInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        // The test is a prefix match on the full URL text, scheme included, so HOST and the
        // request URL must agree on scheme and host spelling.
        val modifiedUrl = if (oldRequest.url().toString().startsWith(MarketApi.HOST)) {
            // Values read from preferences fall back to an empty string, so a missing token or
            // location is still sent as an empty parameter. addQueryParameter appends rather than
            // replaces, so a key already in the URL ends up twice. dev_id and androidId both carry
            // the visitor id.
            oldRequest.url().newBuilder()
                    .addQueryParameter("appid", "19")
                    .addQueryParameter("app_version",DeviceUtils.getVersionCode(App.instance).toString())
                    .addQueryParameter("channel", ChannelUtil.getChannel(App.instance))
                    .addQueryParameter("os_type","1")
                    .addQueryParameter("dev_id",VisitorIdUtil.getVisitorId(App.instance))
                    .addQueryParameter("os_version",Build.VERSION.SDK_INT.toString())
                    .addQueryParameter("uuid", InstallationUtil.getInstallationId(App.instance))
                    .addQueryParameter("token",App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString(AppConfig.tokenKey, ""))
                    .addQueryParameter("lati",App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString(AppConfig.latitudeKey, ""))
                    .addQueryParameter("long",App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString(AppConfig.longitudeKey, ""))
                    .addQueryParameter("phone_model",Build.MODEL)
                    .addQueryParameter("phone_brand",Build.BRAND)
                    .addQueryParameter("city",App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString(AppConfig.cityKey, ""))
                    .addQueryParameter("imei",App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString(AppConfig.imeiKey, ""))
                    .addQueryParameter("androidId",VisitorIdUtil.getVisitorId(App.instance))
                    .addQueryParameter("mac",DeviceUtils.getWlanMacAddress())
                    .addQueryParameter("width",App.screenWidth.toString())
                    .addQueryParameter("height",App.screenHeight.toString())
                    .build()
        } else {
            // user comes from the stored uuid, not the token, and timestamp is computed per
            // request by ClickUtils.
            oldRequest.url().newBuilder()
                    .addQueryParameter("user", App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString(AppConfig.uuidKey, ""))
                    .addQueryParameter("agent", VisitorIdUtil.getAgent())
                    .addQueryParameter("channel", ChannelUtil.getChannel(App.instance))
                    .addQueryParameter("visitor_id", VisitorIdUtil.getVisitorId(App.instance))
                    .addQueryParameter("timestamp", ClickUtils.getTimestamp())
                    .addQueryParameter("app_version", DeviceUtils.getVersionCode(App.instance).toString())
                    .build()
        }
        // newBuilder keeps the original headers. Method and body are set again so a POST body
        // travels with the new URL.
        val request = oldRequest.newBuilder()
                .url(modifiedUrl)
                .method(oldRequest.method(),oldRequest.body())
                .build()
        return chain.proceed(request)
    }
}
