/*
 * Wires RxJava helpers for the app: a scheduler shortcut, unwrapping of MarketResponse through
 * ResponseMapper, and countdown behaviour for send-code buttons on LoginActivity. In each
 * countdown, button clicks pass a validation filter, then throttleFirst drops further clicks for
 * the countdown length. A flatMap step then disables the button, fires the caller's request and
 * starts a one-second interval. The ticks become remaining seconds, move to the main thread and
 * are written to the button label until the last tick re-enables it. The public LoginActivity
 * extensions only forward to two private helpers that differ only in their validation.
 */
package com.solmeza.shudu.supermarket.extension

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.model.http.response.MarketResponse
import com.solmeza.shudu.supermarket.ui.mine.activity.LoginActivity
import com.solmeza.shudu.supermarket.util.RegexUtils
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Upstream work runs on io threads, downstream on the main thread.
 */
fun <T> Flowable<T>.applyIoMainSchedulers(): Flowable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Each response becomes either its data or an ApiException, per ResponseMapper.
 */
fun <T> Flowable<MarketResponse<T>>.handleMarketResponse(): Flowable<T> = flatMap(ResponseMapper<T>())

/**
 * Binds a send-code button to a countdown: a click with a valid phone number disables the button,
 * calls doNetRequest and counts down from seconds before re-enabling it. With seconds = 60 the
 * label reads 60 at once, then 59 down to 1, and the button comes back on the 60th tick.
 */
private fun bindCountdownButton(
        btn: Button,
        etPhone: EditText,
        activity: Activity,
        seconds: Long, presenter: BasePresenter2<*>,
        doNetRequest: () -> Unit
) {
    // Both streams are bound to the activity's content view, so they are disposed when it
    // detaches.
    com.jakewharton.rxbinding2.view.RxView.clicks(btn)
            .bindToLifecycle(activity.findViewById<android.view.View>(android.R.id.content))
            .filter {
                // An invalid number shows a toast and is dropped here, before throttling, so it
                // never starts the countdown.
                val phoneNo: String = etPhone.text.trim().toString()
                return@filter when {
                    // The trimmed text is what gets validated, so leading or trailing spaces don't
                    // fail the check.
                    !RegexUtils.isMobile(phoneNo) -> {
                        Toast.makeText(App.appContext, "手机号格式不正确", Toast.LENGTH_SHORT).show()
                        false
                    }
                    else -> true
                }
            }
            .throttleFirst(seconds, TimeUnit.SECONDS)
            .flatMap {
                // Disabling and labelling happen before doNetRequest, so the button already shows
                // the countdown while the request is being made.
                com.jakewharton.rxbinding2.view.RxView.enabled(btn).accept(false)
                com.jakewharton.rxbinding2.widget.RxTextView.text(btn).accept("剩余${seconds}秒")
                // Runs once per click that passes the filter and the throttle.
                doNetRequest()
                // Ticks 0, 1, 2... once a second on io; take(seconds) ends after `seconds` ticks.
                Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                        .bindToLifecycle(activity.findViewById<android.view.View>(android.R.id.content))
                        .take(seconds)
            }
            .map { seconds - it - 1 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Values arrive here as remaining seconds: for seconds = 3, ticks 0, 1 and 2 map
                // to 2, 1 and 0.
                when {
                    // The final tick, 0 left, restores the button to its initial state.
                    it == 0L -> btn.run {
                        com.jakewharton.rxbinding2.view.RxView.enabled(this).accept(true)
                        com.jakewharton.rxbinding2.widget.RxTextView.text(this).accept("发送验证码")
                    }
                    else -> com.jakewharton.rxbinding2.widget.RxTextView.text(btn).accept("剩余${it}秒")
                }
            }
}

/**
 * Requires an image code as well as a phone number before a click can start the countdown; the
 * throttle, countdown and restore steps match bindCountdownButton.
 */
private fun bindCountdownButtonWithImageCode(
        btn: Button,
        etPhone: EditText,
        etImgVerifyCode: EditText,
        activity: Activity,
        seconds: Long, presenter: BasePresenter2<*>,
        doNetRequest: () -> Unit
) {
    // Same flow as bindCountdownButton, plus a non-blank image code check.
    com.jakewharton.rxbinding2.view.RxView.clicks(btn)
            .bindToLifecycle(activity.findViewById<android.view.View>(android.R.id.content))
            .filter {
                val phoneNo: String = etPhone.text.trim().toString()

                // The checks run in order, so a bad phone number shows only its own toast even
                // when the image code is also empty.
                return@filter when {
                    !RegexUtils.isMobile(phoneNo) -> {
                        Toast.makeText(App.appContext, "手机号格式不正确", Toast.LENGTH_SHORT).show()
                        false
                    }
                    // Checked only once the phone number passes; whitespace-only input counts as
                    // empty.
                    etImgVerifyCode.text.trim().isBlank() -> {
                        Toast.makeText(App.appContext, "图形验证码不能为空", Toast.LENGTH_SHORT).show()
                        false
                    }
                    else -> true
                }
            }
            .throttleFirst(seconds, TimeUnit.SECONDS)
            .flatMap {
                com.jakewharton.rxbinding2.view.RxView.enabled(btn).accept(false)
                com.jakewharton.rxbinding2.widget.RxTextView.text(btn).accept("剩余${seconds}秒")
                doNetRequest()
                // Bound to the same content view, so the ticks stop if that view detaches in the
                // middle of a countdown.
                Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                        .bindToLifecycle(activity.findViewById<android.view.View>(android.R.id.content))
                        .take(seconds)
            }
            .map { seconds - it - 1 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when {
                    it == 0L -> btn.run {
                        com.jakewharton.rxbinding2.view.RxView.enabled(this).accept(true)
                        com.jakewharton.rxbinding2.widget.RxTextView.text(this).accept("发送验证码")
                    }
                    else -> com.jakewharton.rxbinding2.widget.RxTextView.text(btn).accept("剩余${it}秒")
                }
            }
}

/**
 * 登录界面发送验证码倒计时
 */
fun LoginActivity.bindLoginCountdownButton(btn: Button,
                                           etPhone: EditText,
                                           activity: Activity,
                                           seconds: Long,
                                           presenter: BasePresenter2<*>,
                                           doNetRequest: () -> Unit) {
    // Passes the explicit activity argument, not the receiver, to the private helper, so that
    // activity's content view decides when the streams are disposed.
    bindCountdownButton(btn, etPhone, activity, seconds, presenter, doNetRequest)
}


fun LoginActivity.bindLoginCountdownButtonWithImageCode(btn: Button,
                                                        etPhone: EditText,
                                                        etImgVerifyCode: EditText,
                                                        activity: Activity,
                                                        seconds: Long,
                                                        presenter: BasePresenter2<*>,
                                                        doNetRequest: () -> Unit) {
    // Delegates in the same way for the image-code flow.
    bindCountdownButtonWithImageCode(btn, etPhone, etImgVerifyCode, activity, seconds, presenter, doNetRequest)
}
