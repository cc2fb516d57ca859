/*
 * Turns a parsed MarketResponse into an RxJava Flowable: when res equals 1 the data is emitted
 * once and the stream completes, otherwise the stream fails with an ApiException carrying code,
 * msg and res.
 */
package com.solmeza.shudu.supermarket.extension

import com.solmeza.shudu.supermarket.model.http.exception.ApiException
import com.solmeza.shudu.supermarket.model.http.response.MarketResponse
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.functions.Function

/**
 * res为1时发射data，否则发射ApiException
 */
internal class ResponseMapper<T> : Function<MarketResponse<out T>, Flowable<T>> {
    override fun apply(response: MarketResponse<out T>): Flowable<T> = when {
        response.res == 1 -> Flowable.create(FlowableOnSubscribe<T> {
            try {
                // The !! throws on null data, and the catch turns that into onError instead of an
                // exception escaping the emitter.
                it.onNext(response.data!!)
                it.onComplete()
            } catch (e: Exception) {
                it.onError(e)
            }
        }, BackpressureStrategy.BUFFER)
        else -> Flowable.error(ApiException("服务器返回code:${response.code}, msg:${response.msg}, res:${response.res}", response.code, response.msg, response.res))
    }
}
