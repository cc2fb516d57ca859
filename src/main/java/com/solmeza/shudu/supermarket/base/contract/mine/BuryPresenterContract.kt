package com.solmeza.shudu.supermarket.base.contract.mine

import com.solmeza.shudu.supermarket.base.BasePresenter

/**
 * A presenter that only sends bury events; presenter.BuryPresenter's twin calls it bury.
 */
interface BuryPresenterContract : BasePresenter {
    fun buryEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
}
