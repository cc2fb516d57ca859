package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.BankBean

interface BankListContract {

    interface Presenter : BasePresenter {
    }

    interface View2 : BaseView {
        /**
         * The list is non-null, and the view may mutate it.
         */
        fun showBanks(items: MutableList<BankBean>)
    }
}
