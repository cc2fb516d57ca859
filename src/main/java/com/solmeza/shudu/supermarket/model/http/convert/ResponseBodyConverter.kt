/*
 * Turns a raw body into a MarketResponse in two steps. It first reads only res, code and msg, and
 * runs the full typed adapter only when res is 1. Otherwise it builds an error response with null
 * data.
 */
package com.solmeza.shudu.supermarket.model.http.convert

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.solmeza.shudu.supermarket.model.http.response.MarketResponse
import com.solmeza.shudu.supermarket.model.http.response.MarketResponsePathfinder
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.IOException

class ResponseBodyConverter(
        val gson: Gson, val adapter: TypeAdapter<out Any>) : Converter<ResponseBody, Any> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody?): Any {
        val response: MarketResponse<*>
        // The body is read into a string once because its stream can be consumed only once, and
        // the text is parsed twice below.
        val str = value?.string()
        val pathfinder = gson.fromJson<MarketResponsePathfinder>(str, MarketResponsePathfinder::class.java)
        if (pathfinder.res == 1) {
            response = adapter.fromJson(str) as MarketResponse<*>
        } else {
            response = MarketResponse(pathfinder.res, null, pathfinder.code, pathfinder.msg)
        }
        return response
    }
}
