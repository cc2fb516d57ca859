package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.BillResultBean
import com.solmeza.shudu.supermarket.model.bean.LoginResultBean
import com.solmeza.shudu.supermarket.model.bean.SheBaoBean

interface SheBaoContract {
    interface Presenter : BasePresenter {
        fun loginSheBao(loanType: Int?, loginTarget: Int?, loginType: String?, params: Map<String, String>?)
        fun loadBillList(type: String?, status: Int?, ticketId: String?, loginTarget: Int?, loanType: Int?)
        fun trackEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
        fun loadSheBaoElements()
    }

    interface View2 : BaseView {
        /**
         * The bill result arrives as one bean, as in GjjLoginContract.
         */
        fun showBillResult(bean: BillResultBean?)
        fun showLoginResult(bean: LoginResultBean?)
        /**
         * This is the only callback here that takes a list; its elements are SheBaoBean and it
         * may be null.
         */
        fun showSheBaoList(items: List<SheBaoBean>?)
        fun showLoginDetail(bean: LoginResultBean?)
        fun showLoginMessage(message: String?)
    }
}
