package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.BillDataBean
import com.solmeza.shudu.supermarket.model.bean.MultipleBillDetailBean

interface BillDataContract {

    interface Presenter : BasePresenter {
        fun buildDetailList(bean: BillDataBean?): ArrayList<MultipleBillDetailBean>
        fun loadBillDetail(type: String?, id: Int?)
    }

    interface View2 : BaseView {
        /**
         * Takes one BillDataBean, which may be null.
         */
        fun showBillData(bean: BillDataBean?)
    }
}
