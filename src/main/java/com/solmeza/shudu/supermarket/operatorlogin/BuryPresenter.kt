/*
 * Sends tracking events and nothing else. buryEvent passes its arguments to DataManager.bury,
 * applies applyIoMainSchedulers and hands the result to BuryPresenterSubscriber, an
 * ErrorIgnoringSubscriber with nothing added. The subscription goes to addDisposable, so it is
 * disposed of with the presenter's others, and the view is never called.
 */
package com.solmeza.shudu.supermarket.operatorlogin

import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.mine.BuryPresenterContract
import com.solmeza.shudu.supermarket.base.contract.mine.BuryViewContract
import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.model.DataManager

class BuryPresenter constructor(private val dataManager: DataManager) : BasePresenter2<BuryViewContract>(), BuryPresenterContract {

    override fun buryEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        val disposable = dataManager
                .bury(key, topic, entity, event, extenInfo)
                .applyIoMainSchedulers()
                .subscribeWith(BuryPresenterSubscriber())

        addDisposable(disposable)
    }


    class BuryPresenterSubscriber : ErrorIgnoringSubscriber()
}
