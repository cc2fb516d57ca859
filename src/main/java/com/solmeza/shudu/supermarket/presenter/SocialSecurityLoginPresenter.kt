/*
 * Performs three second logins through doSheBaoSecondLogin, doGjjSecondLogin and
 * doBankSecondLogin, and sends bury events. Each login shows loading, subscribes to its
 * DataManager call, and hides loading as the first step of both the success and error consumers
 * before routing the outcome. A successful LoginResultBean goes to showLoginResult or
 * showLoginDetail by its reSecondLogin value. A failure goes to a server message, a fixed network
 * message or the generic error, depending on its type. Every subscription, bury included, is
 * passed to addDisposable.
 */
package com.solmeza.shudu.supermarket.presenter

import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.query.LoginRetryContract
import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber as BurySubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.LoginResultBean
import com.solmeza.shudu.supermarket.model.http.exception.ApiException
import io.reactivex.functions.Consumer
import java.net.SocketTimeoutException
import javax.inject.Inject

class SocialSecurityLoginPresenter @Inject
constructor(private val mDataManager: DataManager) : BasePresenter2<LoginRetryContract.View>(),
        LoginRetryContract.Presenter {
    // ticketId and valCode may be null and are passed to DataManager unchanged.
    override fun loginSocialSecurity(ticketId: String?, valCode: String?) {
        // Loading is hidden again at the start of either consumer, so it ends whichever way the
        // request finishes.
        view?.showLoading()
        val disposable = mDataManager
                .doSheBaoSecondLogin(ticketId, valCode)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribe(Consumer<LoginResultBean> { login ->
                    view?.hideLoading()
                    // Example: a reSecondLogin of 1 goes to showLoginResult; 0 or any other value
                    // goes to showLoginDetail.
                    if (login.reSecondLogin == 1) {
                        view?.showLoginResult(login)
                    } else {
                        view?.showLoginDetail(login)
                    }

                }, Consumer<Throwable> { error ->
                    view?.hideLoading()
                    // Order matters: an ApiException shows its own msg, a SocketTimeoutException
                    // shows the fixed text, and anything else shows the generic error.
                    if (error is ApiException) {
                        view?.showLoginMessage(error.msg)
                    } else if (error is SocketTimeoutException) {
                        view?.showLoginMessage("网络不给力，请再试一次")
                    } else {
                        view?.showError()
                        // Only this catch-all branch prints the stack trace; the ApiException and
                        // timeout branches do not.
                        error.printStackTrace()
                    }
                })
        addDisposable(disposable)
    }

    // Unlike the logins, this shows no loading and skips handleMarketResponse; the result goes to
    // an anonymous BurySubscriber with no overrides.
    override fun bury(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        val disposable = mDataManager.bury(key, topic, entity, event, extenInfo)
                .applyIoMainSchedulers()
                .subscribeWith(object : BurySubscriber() {})
        addDisposable(disposable)
    }

    // Same flow as loginSocialSecurity; only the DataManager call differs.
    override fun loginProvidentFund(ticketId: String?, valCode: String?) {
        view?.showLoading()
        val disposable = mDataManager
                .doGjjSecondLogin(ticketId, valCode)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribe(Consumer<LoginResultBean> { login ->
                    view?.hideLoading()
                    if (login.reSecondLogin == 1) {
                        view?.showLoginResult(login)
                    } else {
                        view?.showLoginDetail(login)
                    }

                }, Consumer<Throwable> { error ->
                    view?.hideLoading()
                    if (error is ApiException) {
                        view?.showLoginMessage(error.msg)
                    } else if (error is SocketTimeoutException) {
                        view?.showLoginMessage("网络不给力，请再试一次")
                    } else {
                        view?.showError()
                        error.printStackTrace()
                    }
                })
        addDisposable(disposable)
    }

    // Same flow again, through doBankSecondLogin; any change to the routing has to be repeated in
    // all three login methods to keep them alike.
    override fun loginBank(ticketId: String?, valCode: String?) {
        view?.showLoading()
        val disposable = mDataManager
                .doBankSecondLogin(ticketId, valCode)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribe(Consumer<LoginResultBean> { login ->
                    view?.hideLoading()
                    if (login.reSecondLogin == 1) {
                        view?.showLoginResult(login)
                    } else {
                        view?.showLoginDetail(login)
                    }
                }, Consumer<Throwable> { error ->
                    view?.hideLoading()
                    if (error is ApiException) {
                        view?.showLoginMessage(error.msg)
                    } else if (error is SocketTimeoutException) {
                        view?.showLoginMessage("网络不给力，请再试一次")
                    } else {
                        view?.showError()
                        error.printStackTrace()
                    }
                })
        addDisposable(disposable)
    }
}
