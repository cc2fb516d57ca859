/*
 * Polls the bill list on a fixed timer until the first bill reports status "8" or "9", then tells
 * the view whether the import succeeded. Each tick sends a fresh getBillList request, and only the
 * first bill's status decides what happens next. A separate bury method sends tracking events.
 */
package com.solmeza.shudu.supermarket.presenter

import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.query.StatusContract
import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber as BurySubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

class BillPollPresenter(private val mDataManager: DataManager) :
    BasePresenter2<StatusContract.View>(), StatusContract.Presenter {

    /**
     * The first tick fires after three seconds, not at once. flatMap merges the requests, so a
     * slow response can overlap with the next tick's request.
     */
    override fun startBillPolling(type: String?, status: Int?, ticketId: String?, loginTarget: Int?, loanType: Int?) {

        //每3秒查询一次账单状态,状态为8或9时结束轮询
        Flowable.interval(3, TimeUnit.SECONDS)
                .flatMap { mDataManager.getBillList(type, status, ticketId, loginTarget, loanType) }
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribe({ bean ->

                    if (bean[0].status == "8") {
                        // Status "8" reports the first bill's id as a success, then clears the
                        // subscriptions to stop polling.
                        view?.showImportSuccess(bean[0].id)
                        clearDisposables()
                    } else if (bean[0].status == "9") {
                        // Status "9" stops polling the same way but reports failure without an id.
                        // Any other status leaves the interval running for another tick.
                        view?.showImportFailure()
                        clearDisposables()
                    }
                },
                        { t ->
                            view?.showImportFailure()
                            // An error ends the interval stream, so polling stops after the view
                            // is told the import failed.
                            t.printStackTrace()
                        }).addTo()
    }


    /**
     * Sends one tracking event. Only event is required; the key, topic and entity may be null.
     */
    override fun bury(key: String?, topic: String?, entity: String?, event: String, extenParam: Map<String, String>) {
        mDataManager.bury(key, topic, entity, event, extenParam)
                .applyIoMainSchedulers()
                .subscribeWith(object : BurySubscriber() {})
                .addTo()
    }
}
