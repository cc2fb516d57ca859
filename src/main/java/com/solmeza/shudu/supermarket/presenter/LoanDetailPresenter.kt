/*
 * Loads one loan's details by id and shows them, loads an icon flag for a page, and sends tracking
 * events. bury and track make the same data manager call with the same arguments. The detail
 * request shows loading first and hides it in the subscriber's success path.
 */
package com.solmeza.shudu.supermarket.presenter

import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.query.LoanDetailContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber as BurySubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.MultipleLoanDetailBean

class LoanDetailPresenter(private val mDataManager: DataManager) :
    BasePresenter2<LoanDetailContract.View>(),
    LoanDetailContract.Presenter {

    /**
     * showLoanDetail runs before hideLoading, so the view is filled before the indicator goes
     * away. A null bean is passed through as it is.
     */
    override fun loadLoanDetail(id: Int) {
        view?.showLoading()
        mDataManager.getLoanInfoDetail(id)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<MultipleLoanDetailBean>(view) {
                    override fun onNext(bean: MultipleLoanDetailBean?) {
                        view?.showLoanDetail(bean)
                        view?.hideLoading()
                    }
                }).addTo()
    }

    override fun loadIconShowBee(page: String?) {
        mDataManager.getIsShowBee(page)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<IconShowBee>(view!!) {
                    override fun onNext(bee: IconShowBee?) {
                        view?.showIcon(bee)
                    }
                })
                .addTo()
    }

    /**
     * Sends the same request as track below. The only difference is that this method does not pass
     * the subscription to addTo.
     */
    override fun bury(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        mDataManager.bury(key, topic, entity, event, extenInfo)
                .applyIoMainSchedulers()
                .subscribeWith(object : BurySubscriber() {})
    }

    override fun track(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        mDataManager.bury(key, topic, entity, event, extenInfo)
                .applyIoMainSchedulers()
                .subscribeWith(object : BurySubscriber() {})
                .addTo()
    }

    /**
     * Returns the data manager's token directly, without a network request.
     */
    override fun getToken(): String {
        return mDataManager.getToken()
    }
}
