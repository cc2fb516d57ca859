package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.BillResultBean
import com.solmeza.shudu.supermarket.model.bean.LoginResultBean
import com.solmeza.shudu.supermarket.model.bean.SheBaoBean

interface SheBaoContract {
    interface Presenter : BasePresenter {
    }

    interface View2 : BaseView {
        /**
         * The bill result arrives as one bean, as in GjjLoginContract.
         */
        fun showBillResult(bean: BillResultBean)
        fun showLoginResult(bean: LoginResultBean)
        /**
         * This is the only callback here that takes a list; its elements are SheBaoBean and it is
         * never null.
         */
        fun showSheBaoList(items: MutableList<SheBaoBean>)
        fun showLoginDetail(bean: LoginResultBean)
        fun showLoginMessage(message: String)
    }
}
