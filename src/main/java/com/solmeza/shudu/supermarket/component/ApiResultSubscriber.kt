/*
 * Routes failures of a reactive request to its BaseView. onError picks a message by error type and
 * shows it, then calls showError unless the subscriber was built with dismiss set to false. An
 * ApiException also sends a failed-submit tracking event when the tracking point matches a login
 * or identity key, and sends an invalid user to LoginActivity. Subclasses supply onNext, and
 * onComplete does nothing. With a null view, onError returns at once, so nothing is shown,
 * reported or redirected.
 */
package com.solmeza.shudu.supermarket.component

import android.app.Activity
import android.content.Intent
import android.support.v4.app.Fragment
import android.text.TextUtils
import com.creditx.xbehavior.sdk.ActionName
import com.creditx.xbehavior.sdk.CreditXAgent
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.http.exception.ApiException
import com.solmeza.shudu.supermarket.ui.mine.activity.LoginActivity
import com.solmeza.shudu.supermarket.util.LogUtil
import io.reactivex.subscribers.ResourceSubscriber
import retrofit2.HttpException

/**
 * 统一处理请求错误：向界面提示错误信息，无效用户时跳转登录，并上报失败埋点。
 */
abstract class ApiResultSubscriber<T>(private val view: BaseView?) : ResourceSubscriber<T>() {

    /**
     * Only the secondary constructors set this. reportFailure compares it with the AppConfig keys
     * to choose which failed event, if any, to send.
     */
    private var trackingPoint: String? = null
    private var errorMessage: String? = null
    /**
     * 为 true 时出错后调用 view.showError()，默认开启。
     */
    private var dismissOnError = true

    constructor(view: BaseView?, pointStr: String) : this(view) {
        trackingPoint = pointStr
    }

    constructor(view: BaseView?, dismiss: Boolean, pointStr: String) : this(view) {
        dismissOnError = dismiss
        trackingPoint = pointStr
    }

    override fun onError(e: Throwable) {
        // The local non-null copy shadows the property, so the branches below can call it without
        // safe calls.
        val view = view ?: return
        // A non-empty errorMessage takes precedence over the error type, and in that case no
        // tracking event is sent and no redirect happens.
        if (errorMessage != null && !TextUtils.isEmpty(errorMessage)) {
            view.showMessage(errorMessage!!)
        } else {
            if (e is ApiException) {
                // Only API errors are tracked and can redirect. The report and the LoginActivity
                // start both happen before the message is shown.
                reportFailure(trackingPoint)
                redirectIfInvalidUser(e)
                view.showMessage(e.msg.toString())
            } else if (e is HttpException) {
                view.showMessage("数据加载失败ヽ(≧Д≦)ノ")
            } else {
                view.showMessage("未知错误ヽ(≧Д≦)ノ")
                // Only errors of unknown type are also logged.
                LogUtil.log(e.toString())
            }

        }
        if (dismissOnError) {
            view.showError()
        }
    }

    private fun redirectIfInvalidUser(e: ApiException) {
        // The code and the exact message must both match. Code 10000 with any other message only
        // shows the message.
        if (e.code == 10000 && e.msg == "Invalid User") {
            // The redirect needs the view object to also be an Activity or a support Fragment, and
            // any other BaseView gets none. A Fragment passes its host activity as the intent's
            // context.
            if (view is Activity) {
                view.startActivity(Intent(view, LoginActivity::class.java))
            } else if (view is Fragment) {
                view.startActivity(Intent(view.activity, LoginActivity::class.java))
            }
        }
    }

    fun reportFailure(point: String?) {
        // A point that matches neither key, including null, sends nothing.
        if (point == AppConfig.sdkLoginKey) {
            CreditXAgent.onSubmit(ActionName.Submit.LOGIN, CreditXAgent.ActionStatus.FAILED, "登录失败")
        } else if (point == AppConfig.sdkPersonalInfoSaveKey) {
            CreditXAgent.onSubmit(ActionName.Submit.VERIFY_ID, CreditXAgent.ActionStatus.FAILED, "身份认证失败")
        }
    }

    override fun onComplete() {

    }

}
