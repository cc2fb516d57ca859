/*
 * Drives the SheBao login screen: it loads login elements, submits a login, looks up the resulting
 * bill and sends tracking events. Every request runs off the main thread, delivers on it and is
 * handed to addDisposable. Only loginSheBao handles errors itself; the other requests leave them
 * to their subscribers.
 */
package com.solmeza.shudu.supermarket.presenter

import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.query.SheBaoContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.BillResultBean
import com.solmeza.shudu.supermarket.model.bean.SheBaoBean
import com.solmeza.shudu.supermarket.model.http.exception.ApiException
import java.net.SocketTimeoutException
import javax.inject.Inject

class ShebaoBillPresenter @Inject internal constructor(private val mDataManager: DataManager) : BasePresenter2<SheBaoContract.View>(), SheBaoContract.Presenter {

    /**
     * The result picks the view method. secondLogin equal to 1 goes to showLoginResult, and any
     * other value goes to showLoginDetail. Example: secondLogin 2 shows the detail.
     */
    override fun loginSheBao(loanType: Int?, loginTarget: Int?,loginType: String?, params: Map<String, String>?) {
        view?.showLoading()
        val disposable = mDataManager.doSheBaoLogin( loanType,loginTarget,loginType, params).applyIoMainSchedulers().handleMarketResponse().subscribe({
            view?.hideLoading()
            if(it.secondLogin == 1) {
                view?.showLoginResult(it)
            }else {
                view?.showLoginDetail(it)
            }

        }, {
            // Loading is hidden on every error. An ApiException shows its own msg and a timeout
            // shows a fixed retry message. Any other error only prints its stack trace, so the
            // view gets no message.
            view?.hideLoading()
            when (it) {
                is ApiException ->
                    view?.showLoginMessage(it.msg)
                is SocketTimeoutException ->
                    view?.showLoginMessage("网络不给力，请再试一次")
                else ->
                    it.printStackTrace()

            }
        })
        addDisposable(disposable)
    }

    /**
     * Shows only the first result, and a null or empty list shows nothing. Unlike loginSheBao,
     * this request shows no loading indicator.
     */
    override fun loadBillList(type: String?, status : Int?, ticketId: String?, loginTarget: Int?, loanType: Int?) {
        val disposable = mDataManager.getBillList(type, status, ticketId, loginTarget, loanType)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<List<BillResultBean>>(view){
                    override fun onNext(t: List<BillResultBean>?) {
                        t?.let {
                            if(it.isNotEmpty()){
                                view?.showBillResult(it[0])
                            }
                        }
                    }

                })
        addDisposable(disposable)
    }

    override fun trackEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        // Completion and errors are left to ShebaoBillBurySubscriber.
        val disposable = mDataManager.bury(key, topic, entity, event, extenInfo)
                .applyIoMainSchedulers()
                .subscribeWith(ShebaoBillBurySubscriber())
        addDisposable(disposable)
    }

    /**
     * The list is shown before hideLoading; errors are left to ApiResultSubscriber.
     */
    override fun loadSheBaoElements() {
        view?.showLoading()
        val disposable = mDataManager.getSheBaoLoginElements()
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<List<SheBaoBean>>(view){
                    override fun onNext(t: List<SheBaoBean>?) {
                        view?.showSheBaoList(t)
                        view?.hideLoading()
                    }
                })
        addDisposable(disposable)
    }

}
