/*
 * Submits a login through DataManager.doBankLogin and sends the outcome to a LoginContract.View.
 * Loading is shown before the request and hidden first in both the success and the error callback.
 * After that the view gets one of two result screens or a message. The disposable is passed to
 * addSubscribe like every other request here.
 */
package com.solmeza.shudu.supermarket.presenter

import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.query.LoginContract
import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.LoginResultBean
import com.solmeza.shudu.supermarket.model.http.exception.ApiException
import java.net.SocketTimeoutException

class LoginPresenter(private val mDataManager: DataManager) : BasePresenter2<LoginContract.View>(), LoginContract.Presenter {

    override fun login(loanType: Int?, loginTarget: Int?, loginType: String?, params: Map<String, String>?) {
        getView()?.showLoading()
        val disposable = mDataManager.doBankLogin(loanType, loginTarget, loginType, params).applyIoMainSchedulers().handleMarketResponse().subscribe({ t: LoginResultBean ->
            getView()?.hideLoading()
            // A secondLogin of exactly 1 selects showLoginResult; any other value, including null,
            // leads to showLoginDetail.
            if (t.secondLogin == 1) {
                getView()?.showLoginResult(t)
            } else {
                getView()?.showLoginDetail(t)
            }
        }, { throwable ->
            getView()?.hideLoading()
            // Only ApiException and SocketTimeoutException produce a message for the user. Other
            // errors are only printed, which leaves the view with loading hidden and no text.
            when (throwable) {
                is ApiException -> {
                    getView()?.showLoginMessage(throwable.msg)
                }

                is SocketTimeoutException -> {
                    getView()?.showLoginMessage("网络不给力，请再试一次")
                }

                else -> throwable.printStackTrace()
            }
        })
        addSubscribe(disposable)
    }

    override fun buryEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        val disposable = mDataManager.bury(key, topic, entity, event, extenInfo).applyIoMainSchedulers().subscribeWith(object : ErrorIgnoringSubscriber() {})
        addSubscribe(disposable)
    }
}
