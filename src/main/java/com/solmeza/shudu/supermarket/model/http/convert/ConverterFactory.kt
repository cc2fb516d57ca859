/*
 * Plugs a Gson-based body converter into Retrofit for responses declared as MarketResponse and
 * leaves every other type to later factories. The companion create methods are the only way to
 * build it, with a fresh Gson or one passed in.
 */
package com.solmeza.shudu.supermarket.model.http.convert

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solmeza.shudu.supermarket.model.http.response.MarketResponse
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class ConverterFactory
private constructor(val gson: Gson) : Converter.Factory() {


    override fun responseBodyConverter(
        type: Type?, annotations: Array<Annotation>?, retrofit: Retrofit?
    ): Converter<ResponseBody, *>? {
        // The match is on a substring of the type's text, so generic forms such as
        // MarketResponse<List<X>> also match. Returning null tells Retrofit to ask the next
        // registered factory.
        if (type.toString().contains(MarketResponse::class.java.name)) {
            val adapter = gson.getAdapter(TypeToken.get(type))
            return ResponseBodyConverter(gson, adapter)
        }
        return null
    }

    companion object {

        fun create(): ConverterFactory {
            return ConverterFactory(Gson())
        }

        fun create(gson: Gson): ConverterFactory {
            return ConverterFactory(gson)
        }
    }
}
