/*
 * Serves a JsdIndexItemsContract view by loading the filtered item list and the icon flag,
 * forwarding bury events and parsing config. Both loaders share one chain: the DataManager call,
 * applyIoMainSchedulers, handleMarketResponse, then an ApiResultSubscriber whose onNext updates
 * mView. Each subscription is handed to addDisposable.
 */
package com.solmeza.shudu.supermarket.presenter.loan

import com.google.gson.Gson
import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.index.JsdIndexItemsContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber as BurySubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.ConfigBean
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.JsdIndexItemBean

class LoanPresenter(mDataManager: DataManager) : BasePresenter2<JsdIndexItemsContract.View>(), JsdIndexItemsContract.Presenter{

    private val dataManager = mDataManager
    /**
     * showLoading runs before the request and hideLoading only in onNext, so the pair is balanced
     * only when a list is emitted.
     */
    override fun loadJsdLoanFilterList(order: Int?, filter: String?, amount: Int?, period: Int?) {
        mView?.showLoading()
        dataManager.getJsdLoanFilterList(order,filter,amount, period)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<List<JsdIndexItemBean>>(mView) {
                    override fun onNext(bean: List<JsdIndexItemBean>) {
                        mView?.showJsdIndexItems(bean)
                        mView?.hideLoading()
                    }
                }).also { addDisposable(it) }
    }

    /**
     * Requires mView to be set, since mView!! is evaluated when the subscriber is created, before
     * any request result.
     */
    override fun loadIconShowBee(page: String?) {
        dataManager.getIsShowBee(page)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<IconShowBee>(mView!!) {
                    override fun onNext(bean : IconShowBee) {
                        mView?.showIcon(bean)
                    }
                }).also { addDisposable(it) }
    }

    /**
     * Identical to the bury forwarding in the other presenters, so the subscription is ended
     * through this presenter's addDisposable tracking.
     */
    override fun bury(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        dataManager.bury(key, topic, entity, event, extenInfo)
                .applyIoMainSchedulers()
                .subscribeWith(object : BurySubscriber() {})
                .also { addDisposable(it) }
    }

    /**
     * Declared nullable, so callers must handle a null ConfigBean; the config string is parsed
     * anew by a fresh Gson on each call.
     */
    override fun getConfig(): ConfigBean? {
        return Gson().fromJson(dataManager.getConfig(), ConfigBean::class.java)
    }
}
