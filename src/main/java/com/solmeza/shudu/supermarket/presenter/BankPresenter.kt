/*
 * Presents the bank list and sends tracking events for the bank list contract. loadBankList
 * fetches banks for a loan type off the main thread and delivers them on it. It shows them, then
 * caches them as JSON through setBankList, and the bill presenters read that cache back. Each
 * subscription is handed to addDisposable.
 */
package com.solmeza.shudu.supermarket.presenter

import com.google.gson.Gson
import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.query.BankListContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.BankBean
import javax.inject.Inject

class BankPresenter @Inject internal constructor(private val mDataManager: DataManager)
    : BasePresenter2<BankListContract.View>(), BankListContract.Presenter {

    override
    fun loadBankList(loanType: Int) {
        val disposable = mDataManager.getBankList(loanType)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<List<BankBean>>(view!!) {
                    override fun onNext(bankBeans: List<BankBean>?) {
                        if (view != null) view!!.showBanks(bankBeans)
                        // The cache is written even when the view is gone. A null list is stored
                        // as the JSON text null.
                        mDataManager.setBankList(Gson().toJson(bankBeans))
                    }
                })
        addDisposable(disposable)
    }

    override fun trackEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        // The result is not used; completion and errors are left to BankBurySubscriber.
        val disposable = mDataManager.bury(key, topic, entity, event, extenInfo)
                .applyIoMainSchedulers()
                .subscribeWith(BankBurySubscriber())
        addDisposable(disposable)
    }
}
