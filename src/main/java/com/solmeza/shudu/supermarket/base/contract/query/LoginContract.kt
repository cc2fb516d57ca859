package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.LoginResultBean

interface LoginContract {
    interface Presenter : BasePresenter {
        fun login(loanType: Int?, loginTarget: Int?, loginType: String?, params: Map<String, String>?)
        fun buryEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
    }

    interface View2 : BaseView {
        override fun showLoading()
        override fun hideLoading()
        fun showLoginResult(bean: LoginResultBean?)
        /**
         * showLoginResult and showLoginDetail take the same type, so mixing them up compiles
         * silently.
         */
        fun showLoginDetail(bean: LoginResultBean?)
        fun showLoginMessage(message: String?)
    }
}
