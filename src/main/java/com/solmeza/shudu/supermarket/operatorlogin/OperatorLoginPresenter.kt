/*
 * Runs an operator login in up to two steps, and separately fetches the form elements.
 * loginFirstStep submits the initial parameters. When the response has secondLogin equal to 1, the
 * view gets the detail instead of a final result. loginSecondStep then sends a ticket id and code,
 * and can be asked again through reSecondLogin. Both steps use plain subscribe lambdas rather than
 * ApiResultSubscriber. Their error paths report a failed OPERATOR submit to CreditXAgent and turn
 * ApiException and SocketTimeoutException into view messages. Every subscription goes to
 * addDisposable.
 */
package com.solmeza.shudu.supermarket.operatorlogin

import com.creditx.xbehavior.sdk.ActionName
import com.creditx.xbehavior.sdk.CreditXAgent
import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.credit.YysLoginContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.YysLoginElementBean
import com.solmeza.shudu.supermarket.model.http.exception.ApiException
import com.solmeza.shudu.supermarket.util.LogUtil
import java.net.SocketTimeoutException

class OperatorLoginPresenter(private val mDataManager: DataManager) :
    BasePresenter2<YysLoginContract.View>(), YysLoginContract.Presenter {

    /**
     * All four inputs are nullable and are passed to doYysFirstLogin as given.
     */
    override fun loginFirstStep(loanType: Int?, loginTarget: String?, loginType: String?, params: Map<String, String>?) {
        //一次登陆
        view?.showLoginProgress()
        val disposable = mDataManager.doYysFirstLogin(loanType, loginTarget, loginType, params)
            .applyIoMainSchedulers()
            .handleMarketResponse()
            .subscribe({

                // hideLoginProgress runs on both the success and error paths before any result or
                // message reaches the view.
                view?.hideLoginProgress()
                // The whole response object is logged through its toString.
                LogUtil.log("运行商登录------------>" + "$it")
                // Only exactly 1 leads to showLoginDetail; any other value ends the flow with
                // showLoginResult.
                if (it.secondLogin == 1) {
                    view?.showLoginDetail(it)
                } else {
                    view?.showLoginResult(it)
                }
            }, {
                // Every failure, whatever its type, is reported as a failed OPERATOR submit. The
                // success path reports nothing to CreditXAgent.
                CreditXAgent.onSubmit(
                    ActionName.Submit.OPERATOR,
                    CreditXAgent.ActionStatus.FAILED,
                    "认证失败"
                )
                view?.hideLoginProgress()
                // An ApiException shows its msg, and a timeout shows a fixed network message. Any
                // other error only prints its stack trace, so the view hides the progress but
                // receives no message.
                when (it) {
                    is ApiException -> view?.showLoginMessage(it.msg)
                    is SocketTimeoutException -> view?.showLoginMessage("网络不给力，请再试一次")
                    else -> {
                        it.printStackTrace()
                    }
                }
            })
        addDisposable(disposable)
    }

    /**
     * Mirrors loginFirstStep, except that the decision depends on reSecondLogin and the response
     * is not logged.
     */
    override fun loginSecondStep(ticketId: String?, valCode: String?) {

        view?.showLoginProgress()
        //二次登录
        val disposable = mDataManager.doYysSecondLogin(ticketId, valCode)
            .applyIoMainSchedulers()
            .handleMarketResponse()
            .subscribe({
                view?.hideLoginProgress()

                // A value of 1 sends the view back to the detail screen, so the second step can
                // repeat as many times as the server asks.
                if (it.reSecondLogin == 1) {
                    view?.showLoginDetail(it)
                } else {
                    view?.showLoginResult(it)
                }
            }, {
                CreditXAgent.onSubmit(
                    ActionName.Submit.OPERATOR,
                    CreditXAgent.ActionStatus.FAILED,
                    "认证失败"
                )

                // The failure handling, including the CreditXAgent report and the error-type
                // mapping, is the same as in loginFirstStep.
                view?.hideLoginProgress()
                when (it) {
                    is ApiException -> view?.showLoginMessage(it.msg)
                    is SocketTimeoutException -> view?.showLoginMessage("网络不给力，请再试一次")
                    else -> {
                        it.printStackTrace()
                    }
                }
            })
        addDisposable(disposable)

    }

    /**
     * No progress indicator is shown here, and failures are handled entirely by
     * ApiResultSubscriber with the view.
     */
    override fun loadLoginElements() {
        val disposable = mDataManager.getYysLoginElements()
            .applyIoMainSchedulers()
            .handleMarketResponse()
            .subscribeWith(object : ApiResultSubscriber<List<YysLoginElementBean>>(view) {
                override fun onNext(t: List<YysLoginElementBean>) {
                    view?.showYysLoginElements(t)
                }
            })

        addDisposable(disposable)
    }
}
