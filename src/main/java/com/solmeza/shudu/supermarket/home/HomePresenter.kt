/*
 * Feeds the home screen from DataManager: each load method builds a request, passes it through
 * applyIoMainSchedulers and handleMarketResponse, and hands the unwrapped payload to the attached
 * view in onNext. Every subscription is passed to addDisposable on the base presenter. trackEvent
 * sends an analytics record through bury and never touches the view, while getToken only reads
 * from DataManager.
 */
package com.solmeza.shudu.supermarket.home

import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.JsdServiceContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.JsdIndexItemBean

class HomePresenter(private val mDataManager: DataManager) : BasePresenter2<JsdServiceContract.JsdServiceView>(),
        JsdServiceContract.JsdServicePresenter {

    override fun loadCategories(
            listId: Int,
            num: Int,
            amount: Int?,
            period: Int?

    ) {
        // The loading indicator is hidden only inside onNext; any other outcome is left to
        // ApiResultSubscriber, which receives the view.
        view?.showLoading()
        // amount and period are nullable and are passed through unchanged, so null reaches
        // DataManager as is.
        val categoryFlowable = mDataManager.getCategoryList(listId, num, amount, period)
        val disposable = categoryFlowable
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<List<JsdIndexItemBean>>(view) {
                    override fun onNext(t: List<JsdIndexItemBean>) {
                        view?.showJsdIndexItems(t)
                        view?.hideLoading()
                    }
                })
        addDisposable(disposable)
    }

    override fun loadShowBee(
            page: String?
    ) {
        val disposable = mDataManager.getIsShowBee(page)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<IconShowBee>(view!!) {
                    override fun onNext(t: IconShowBee) {
                        view?.showIcon(t)
                    }
                })
        addDisposable(disposable)
    }


    override fun trackEvent(
            key: String?,
            topic: String?,
            entity: String?,
            event: String,
            extenInfo: Map<String, String>
    ) {
        // There is no handleMarketResponse step here, so the bury result goes straight to
        // HomeBurySubscriber without being unwrapped.
        val disposable = mDataManager.bury(key, topic, entity, event, extenInfo)
                .applyIoMainSchedulers()
                .subscribeWith(HomeBurySubscriber())
        addDisposable(disposable)
    }


    override fun getToken(): String {
        return mDataManager.getToken()
    }
}
