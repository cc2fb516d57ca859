/*
 * Declares the import-status pair: the presenter starts bill polling with the five nullable bill
 * filters, and the view hears one of three states.
 */
package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView

interface StatusContract {
    interface Presenter : BasePresenter {
        fun startBillPolling(type: String?, status: Int?, ticketId: String?, loginTarget: Int?, loanType: Int?)
        /**
         * Named extenParam here where the other contracts say extenInfo; Kotlin named arguments
         * must use this name.
         */
        fun bury(key: String?, topic: String?, entity: String?, event: String, extenParam: Map<String, String>)
    }

    interface View : BaseView {
        /**
         * Only success, failure and importing callbacks; only success carries data, a bill id.
         */
        fun showImportSuccess(billId: String?)

        fun showImportFailure()

        fun showImporting()
    }
}
