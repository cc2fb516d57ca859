@file:JvmName("a")

package com.trello.rxlifecycle2.kotlin

import android.view.View
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Composes with RxLifecycleAndroid.bindView so the stream's lifetime is tied to the given view.
 */
fun <T : Any> Flowable<T>.a(view: View): Flowable<T> = this.compose<T>(RxLifecycleAndroid.bindView(view))

fun <T : Any> Observable<T>.a(view: View): Observable<T> = this.compose<T>(RxLifecycleAndroid.bindView(view))
