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

/**
 * Appends shared query parameters to every request; which set depends on whether the URL starts
 * with MarketApi.HOST.
 */
class HttpBaseParamsInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        // Requests to MarketApi.HOST get app, device, location and stored-token parameters; stored
        // values that are missing are sent as empty strings.
        val modifiedUrl = if (oldRequest.url().toString().startsWith(MarketApi.HOST)) {
            // addQueryParameter appends rather than replaces, so a name already in the URL is sent
            // twice. dev_id and androidId both come from getVisitorId.
            oldRequest.url().newBuilder()
                    .addQueryParameter("appid", "19")
                    .addQueryParameter("app_version",DeviceUtils.getVersionCode(App.getInstance()).toString())
                    .addQueryParameter("channel", ChannelUtil.getChannel(App.getInstance()))
                    .addQueryParameter("os_type","1")
                    .addQueryParameter("dev_id",VisitorIdUtil.getVisitorId(App.getInstance()))
                    .addQueryParameter("os_version",Build.VERSION.SDK_INT.toString())
                    .addQueryParameter("uuid", InstallationUtil.getInstallationId(App.getInstance()))
                    .addQueryParameter("token",App.getInstance().getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString(AppConfig.token, ""))
                    .addQueryParameter("lati",App.getInstance().getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString(AppConfig.latitude, ""))
                    .addQueryParameter("long",App.getInstance().getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString(AppConfig.longitude, ""))
                    .addQueryParameter("phone_model",Build.MODEL)
                    .addQueryParameter("phone_brand",Build.BRAND)
                    .addQueryParameter("city",App.getInstance().getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString(AppConfig.city, ""))
                    .addQueryParameter("imei",App.getInstance().getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString(AppConfig.imei, ""))
                    .addQueryParameter("androidId",VisitorIdUtil.getVisitorId(App.getInstance()))
                    .addQueryParameter("mac",DeviceUtils.getWlanMacAddress())
                    .addQueryParameter("width",App.getScreenWidth().toString())
                    .addQueryParameter("height",App.getScreenHeight().toString())
                    .build()
        } else {
            // Any other host gets a smaller set of user, agent, channel, visitor, timestamp and
            // version parameters.
            oldRequest.url().newBuilder()
                    .addQueryParameter("user", App.getInstance().getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString(AppConfig.uuid, ""))
                    .addQueryParameter("agent", VisitorIdUtil.getAgent())
                    .addQueryParameter("channel", ChannelUtil.getChannel(App.getInstance()))
                    .addQueryParameter("visitor_id", VisitorIdUtil.getVisitorId(App.getInstance()))
                    .addQueryParameter("timestamp", ClickUtils.getTimestamp())
                    .addQueryParameter("app_version", DeviceUtils.getVersionCode(App.getInstance()).toString())
                    .build()
        }
        // Method and body are copied unchanged; only the URL differs from the original request.
        val request = oldRequest.newBuilder()
                .url(modifiedUrl)
                .method(oldRequest.method(),oldRequest.body())
                .build()
        val response = chain.proceed(request)
        return response
    }
}
