package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.BillResultBean

interface BillResultListContract {

    interface Presenter : BasePresenter {
        fun loadBillList(type: String?, status: Int?, ticketId: String?, loginTarget: Int?, loanType: Int?)
    }

    interface View2 : BaseView {
        /**
         * The list may be null, and an empty list must still be handled.
         */
        fun showBillResults(items: List<BillResultBean>?)
    }
}
