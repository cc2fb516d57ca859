/*
 * Handles a login flow. It loads the login elements for a city, submits the login and fetches a
 * bill list, and it shows the view's loading indicator before each request. The login call handles
 * its own errors. The city and bill requests use ApiResultSubscriber, which is given the view, and
 * hide loading only on success. Tracking events go through bury.
 */
package com.solmeza.shudu.supermarket.presenter

import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.query.GjjLoginContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber as BurySubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.BillResultBean
import com.solmeza.shudu.supermarket.model.bean.GjjElementsBean
import com.solmeza.shudu.supermarket.model.bean.LoginResultBean
import com.solmeza.shudu.supermarket.model.http.exception.ApiException
import java.net.SocketTimeoutException

class GjjPresenter(private val mDataManager: DataManager) : BasePresenter2<GjjLoginContract.View>(), GjjLoginContract.Presenter {

    /**
     * The login hides loading on both the success and error paths, so the indicator does not stay
     * up after an attempt ends.
     */
    override fun login(loanType: Int?, loginTarget: Int?, loginType: String?, params: MutableMap<String, String>?) {

        view?.showLoading()
        mDataManager.doGjjLogin(loanType, loginTarget, loginType, params)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribe({ bean: LoginResultBean ->
                    view?.hideLoading()
                    //secondLogin为1时需要二次登录,否则进入详情.
                    if (bean.secondLogin == 1) {
                        // A secondLogin of exactly 1 goes to showLoginResult for a further login
                        // step. Any other value goes to showLoginDetail.
                        view?.showLoginResult(bean)
                    } else
                        view?.showLoginDetail(bean)
                }, { e ->
                    view?.hideLoading()
                    // Errors are split three ways. An ApiException shows its own message, a socket
                    // timeout shows a fixed retry message, and any other error is only printed, so
                    // the view shows no message.
                    if (e is ApiException) {
                        view?.showLoginMessage(e.msg)
                    } else if (e is SocketTimeoutException) {
                        view?.showLoginMessage("网络不给力，请再试一次")
                    } else
                        e.printStackTrace()
                }).addTo()
    }

    override fun loadCityElements(cityId: String?) {
        view?.showLoading()
        mDataManager.getGjjCityElementsById(cityId)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<GjjElementsBean>(view) {
                    // hideLoading runs after the elements are shown. A null t is passed to the
                    // view as it is.
                    override fun onNext(t: GjjElementsBean?) {
                        view?.showGjjElements(t)
                        view?.hideLoading()
                    }
                }).addTo()
    }

    override fun loadBillList(type: String?, status: Int?, ticketId: String?, loginTarget: Int?, loanType: Int?) {
        view?.showLoading()
        mDataManager.getBillList(type, status, ticketId, loginTarget, loanType)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<List<BillResultBean>>(view) {
                    // A null or empty list hides loading and shows nothing. Otherwise only the
                    // first bill is shown.
                    override fun onNext(bean: List<BillResultBean>?) {
                        view?.hideLoading()
                        if (!bean.isNullOrEmpty()) {
                            view?.showBillResult(bean[0])
                        }
                    }
                }).addTo()
    }

    override fun bury(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        mDataManager.bury(key, topic, entity, event, extenInfo)
                .applyIoMainSchedulers()
                .subscribeWith(object : BurySubscriber() {})
                .addTo()
    }
}
