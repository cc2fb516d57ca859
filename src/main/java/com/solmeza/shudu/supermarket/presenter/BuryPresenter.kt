/*
 * Sends a bury event to DataManager.bury with the caller's key, topic, entity, event name and
 * extra map. It subscribes with an empty subclass of ErrorIgnoringSubscriber and registers the
 * resulting subscription through addDisposable.
 */
package com.solmeza.shudu.supermarket.presenter

import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.main.BuryPresenterContract
import com.solmeza.shudu.supermarket.base.contract.main.BuryView
import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber as BurySubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.model.DataManager

class BuryPresenter(mDataManager: DataManager) : BasePresenter2<BuryView>(), BuryPresenterContract{
    private val dataManager = mDataManager

    /**
     * event and extenInfo are non-null, while key, topic and entity may be null; all five are
     * passed on unchanged.
     */
    override fun bury(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        dataManager.bury(key, topic, entity, event, extenInfo)
                .applyIoMainSchedulers()
                .subscribeWith(object : BurySubscriber() {})
                .also { addDisposable(it) }
    }
}
