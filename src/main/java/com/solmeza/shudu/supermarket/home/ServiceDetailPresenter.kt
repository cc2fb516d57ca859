/*
 * Loads one service's detail and an icon flag for the detail screen, and records tracking events.
 * Each request goes from DataManager through applyIoMainSchedulers and handleMarketResponse, then
 * to the view in onNext. Every subscription is handed to addDisposable. The bury call is not
 * passed through handleMarketResponse and ends in ServiceDetailBurySubscriber.
 */
package com.solmeza.shudu.supermarket.home

import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.MultipleServiceDetailContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.MultipleServiceDetailBean

class ServiceDetailPresenter(private val mDataManager: DataManager) : BasePresenter2<MultipleServiceDetailContract.MultipleServiceDetailView>(),
        MultipleServiceDetailContract.MultipleServiceDetailPresenter {

    override fun loadServiceDetail(id: Int) {
        // An id of -1 skips everything: no loading indicator, no request and no view call. Any
        // other value, including other negative numbers, is sent.
        if (id != -1) {
            view?.showLoading()
            val disposable = mDataManager.getServiceDetail(id)
                    .applyIoMainSchedulers()
                    .handleMarketResponse()
                    .subscribeWith(object : ApiResultSubscriber<MultipleServiceDetailBean>(view) {
                        override fun onNext(t: MultipleServiceDetailBean) {
                            view?.showServiceDetail(t)
                            view?.hideLoading()
                        }
                    })
            addDisposable(disposable)
        }
    }


    override fun loadShowBee(page: String?) {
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


    override fun trackEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        // Nothing reports back to the view, so a failed tracking call is invisible to the screen.
        val disposable = mDataManager.bury(key, topic, entity, event, extenInfo)
                .applyIoMainSchedulers()
                .subscribeWith(ServiceDetailBurySubscriber())
        addDisposable(disposable)
    }

    override fun getToken(): String {
        return mDataManager.getToken()
    }
}
