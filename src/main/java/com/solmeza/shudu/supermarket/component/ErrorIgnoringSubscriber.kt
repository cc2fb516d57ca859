/*
 * A base subscriber that silently drops Gson malformed-JSON errors, prints the stack trace of any
 * other error, and ignores values and completion, so subclasses override only what they need.
 */
package com.solmeza.shudu.supermarket.component

import com.google.gson.stream.MalformedJsonException
import io.reactivex.subscribers.ResourceSubscriber

/**
 * 用于忽略Gson的MalformedJsonException错误。
 */
abstract class ErrorIgnoringSubscriber : ResourceSubscriber<Any>() {

    override fun onError(e: Throwable?) {
        if (e is MalformedJsonException) {
            return
        }
        e?.printStackTrace()
    }

    override fun onNext(t: Any?) {

    }

    override fun onComplete() {

    }

}
