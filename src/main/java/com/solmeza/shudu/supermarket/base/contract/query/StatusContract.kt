package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView

interface StatusContract {
    interface Presenter : BasePresenter {
        fun startBillPolling(billId: String?, page: Int?, status: String?, pageSize: Int?, rand: Int?)
        fun bury(key: String?, type: String?, uid: String?, event: String, extenParam: Map<String, String>)
    }

    interface View2 : BaseView {
        /**
         * Only success, failure and importing callbacks; only success carries data, a bill id.
         */
        fun showImportSuccess(billId: String?)

        fun showImportFailure()

        fun showImporting()
    }
}
