package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.LoginResultBean

interface LoginRetryContract {
    interface Presenter : BasePresenter {
        fun loginSocialSecurity(ticketId: String?, valCode: String?)
        fun bury(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
        fun loginProvidentFund(ticketId: String?, valCode: String?)
        fun loginBank(ticketId: String?, valCode: String?)
    }

    interface View2 : BaseView {
        /**
         * Same three login callbacks as LoginContract, without its loading pair; the types are
         * unrelated.
         */
        fun showLoginResult(bean: LoginResultBean?)
        fun showLoginDetail(bean: LoginResultBean?)
        fun showLoginMessage(message: String?)
    }
}
