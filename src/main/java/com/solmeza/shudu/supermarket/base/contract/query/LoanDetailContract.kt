package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.MultipleLoanDetailBean

interface LoanDetailContract {
    interface Presenter : BasePresenter {
        fun loadLoanDetail(id: Int)
        fun loadIconShowBee(page: String?)
        fun bury(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
        fun track(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
        fun getToken(): String
    }

    interface View2 : BaseView {
        /**
         * Takes the combined MultipleLoanDetailBean; showIcon matches the other contracts'
         * signature.
         */
        fun showLoanDetail(bean: MultipleLoanDetailBean?)
        fun showIcon(bean: IconShowBee?)
    }
}
