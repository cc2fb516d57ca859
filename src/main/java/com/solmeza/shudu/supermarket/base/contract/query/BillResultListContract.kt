package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.BillResultBean

interface BillResultListContract {

    interface Presenter : BasePresenter {
    }

    interface View2 : BaseView {
        /**
         * The list is never null by type, but an empty list must still be handled.
         */
        fun showBillResults(items: MutableList<BillResultBean>)
    }
}
