/*
 * Loads lists of JsdIndexItemBean by amount type, category, or order and filter, plus an icon
 * flag, for a JsdIndexItemContract view, and forwards bury events. Each loader follows one chain:
 * the DataManager call, applyIoMainSchedulers, handleMarketResponse, then an ApiResultSubscriber
 * whose onNext pushes the result to mView. Each subscription is handed to addDisposable. The
 * config getters parse DataManager's config JSON with Gson.
 */
package com.solmeza.shudu.supermarket.presenter

import com.google.gson.Gson
import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.query.JsdIndexItemContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber as BurySubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.AmountFilterOrderBean
import com.solmeza.shudu.supermarket.model.bean.ConfigBean
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.JsdIndexItemBean

class HomePresenter2(mDataManager: DataManager) : BasePresenter2<JsdIndexItemContract.View>(),  JsdIndexItemContract.Presenter{

    private val dataManager = mDataManager
    /**
     * Needs an attached view. showLoading is a safe call, but mView!! throws NullPointerException
     * before the request is subscribed if no view is set.
     */
    override fun loadAmountList(amountType: Int) {
        mView?.showLoading()
        dataManager.getAmountList(amountType)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<List<JsdIndexItemBean>>(mView!!) {
                    // The loading indicator is hidden only when a list arrives; no error path in
                    // this subscriber calls hideLoading.
                    override fun onNext(bean: List<JsdIndexItemBean>) {
                        mView?.showJsdIndexItems(bean)
                        mView?.hideLoading()
                    }
                }).also { addDisposable(it) }
    }

    /**
     * listId and num are required, while amount and period may be null and go to getCategoryList
     * as given.
     */
    override fun loadCategoryList(listId: Int, num: Int, amount: Int?, period: Int?) {
        mView?.showLoading()
        dataManager.getCategoryList(listId,num, amount, period)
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
     * Same chain as the other list loaders, with order, filter, amount and period all optional.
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
     * Shows no loading indicator and, like loadAmountList, requires a non-null mView because of
     * the !! in the subscriber's constructor argument.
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

    override fun bury(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        dataManager.bury(key, topic, entity, event, extenInfo)
                .applyIoMainSchedulers()
                .subscribeWith(object : BurySubscriber() {})
                .also { addDisposable(it) }
    }

    /**
     * Builds a new Gson and parses the whole config string on every call, then returns only its
     * amountFilterOrder field; nothing is cached between calls.
     */
    override fun getAmountFilterOrder(): List<AmountFilterOrderBean> {
        return Gson().fromJson(dataManager.getConfig(), ConfigBean::class.java).amountFilterOrder
    }

    /**
     * Returns a freshly parsed ConfigBean each time, so changes to a returned object do not reach
     * later calls.
     */
    override fun getConfig(): ConfigBean {
        return Gson().fromJson(dataManager.getConfig(), ConfigBean::class.java)
    }
}
