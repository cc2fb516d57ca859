package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.BillDataBean

interface BillDataContract {

    interface Presenter : BasePresenter {
    }

    interface View2 : BaseView {
        /**
         * Takes one non-null BillDataBean; the presenter adds nothing to BasePresenter.
         */
        fun showBillData(bean: BillDataBean)
    }
}
