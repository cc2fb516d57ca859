/*
 * Sets caching by network state. When offline, requests are forced to the cache. Response
 * Cache-Control headers are rewritten so a stored copy is stale at once but can still be served
 * offline for up to four weeks.
 */
package com.solmeza.shudu.supermarket.model.http.interceptor

import com.solmeza.shudu.supermarket.util.CommonUtil
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class MyCacheInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // With FORCE_CACHE, OkHttp never touches the network and returns a 504 response if nothing
        // is cached.
        if (!CommonUtil.isNetworkAvailable()) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build()
        }

        //使用自定义的request去做网络请求
        var response = chain.proceed(request)

        //区分网络请求和缓存，添加缓存头部
        if (CommonUtil.isNetworkAvailable()) {
            // max-age=0 marks the cached copy stale at once, so every online call goes back to the
            // server.
            val maxAge = 0
            response = response.newBuilder()
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .removeHeader("Pragma")
                    .build()
        } else {
            val maxStale = 60 * 60 * 24 * 28 // 4周
            response = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma")
                    .build()
        }

        return response
    }
}
