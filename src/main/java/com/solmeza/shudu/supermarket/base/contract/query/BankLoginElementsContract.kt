package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.BankLoginElementsBean

interface BankLoginElementsContract {

    interface Presenter : BasePresenter {
        fun loadBankLoginElements(bankId: Int)
    }

    interface View2 : BaseView {
        /**
         * Receives a non-null, read-only list; it may be empty.
         */
        fun showBankLoginElements(items: List<BankLoginElementsBean>)
    }
}
