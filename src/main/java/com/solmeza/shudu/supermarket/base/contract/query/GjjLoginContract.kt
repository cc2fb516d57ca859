package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.BillResultBean
import com.solmeza.shudu.supermarket.model.bean.GjjElementsBean
import com.solmeza.shudu.supermarket.model.bean.LoginResultBean

interface GjjLoginContract {

    interface Presenter : BasePresenter {
        fun login(loanType: Int?, loginTarget: Int?, loginType: String?, params: MutableMap<String, String>?)
        fun loadCityElements(cityId: String?)
        fun loadBillList(type: String?, status: Int?, ticketId: String?, loginTarget: Int?, loanType: Int?)
        fun bury(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
    }

    interface View2 : BaseView {
        /**
         * Receives a single BillResultBean, as SheBaoContract and CreditReportContract do.
         */
        fun showBillResult(bean: BillResultBean?)
        fun showGjjElements(bean: GjjElementsBean?)
        fun showLoginResult(bean: LoginResultBean?)
        /**
         * Result and detail share LoginResultBean, so the compiler cannot catch swapped calls.
         */
        fun showLoginDetail(bean: LoginResultBean?)
        fun showLoginMessage(message: String?)
    }
}
