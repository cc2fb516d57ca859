/*
 * Declares the bank-list pair: loadBankList takes a non-null loan type and the view receives a
 * nullable list of BankBean.
 */
package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.BankBean

interface BankListContract {

    interface Presenter : BasePresenter {
        fun loadBankList(loanType: Int)
        /**
         * Same five-argument event signature as bury and buryEvent elsewhere, under a different
         * name.
         */
        fun trackEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
    }

    interface View : BaseView {
        /**
         * The list may be null; the view only reads it.
         */
        fun showBanks(items: List<BankBean>?)
    }
}
