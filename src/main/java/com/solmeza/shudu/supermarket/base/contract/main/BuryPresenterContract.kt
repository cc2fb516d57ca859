package com.solmeza.shudu.supermarket.base.contract.main

import com.solmeza.shudu.supermarket.base.BasePresenter

/**
 * A presenter that only sends bury events; operatorlogin's twin calls the same thing buryEvent.
 */
interface BuryPresenterContract : BasePresenter {
    fun bury(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
}
