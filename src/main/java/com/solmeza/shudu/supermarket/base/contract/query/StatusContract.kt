package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView

interface StatusContract {
    interface Presenter : BasePresenter {
        fun startBillPolling(type: String?, status: Int?, ticketId: String?, loginTarget: Int?, loanType: Int?)
        fun bury(key: String?, topic: String?, entity: String?, event: String, extenParam: Map<String, String>)
    }

    interface View2 : BaseView {
        /**
         * Only error, completion and loading callbacks; no data is delivered through this view.
         */
        fun showError(message: String?)

        fun showCompleted()

        fun showLoading2()
    }
}
