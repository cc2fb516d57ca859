package com.solmeza.shudu.supermarket.base.contract.credit

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.LoginResultBean
import com.solmeza.shudu.supermarket.model.bean.YysLoginElementBean

/**
 * A class, not an interface; its nested interfaces are used through YysLoginContract without an
 * instance.
 */
class YysLoginContract {

    interface Presenter: BasePresenter {
        fun loginFirstStep(loanType: Int?, loginTarget: String?, loginType: String?, params: Map<String, String>?)
        fun loginSecondStep(ticketId: String?, valCode: String?)
        fun loadLoginElements()
    }

    interface View2: BaseView {
        fun showYysLoginElements(items: List<YysLoginElementBean>?)
        fun showLoginResult(bean: LoginResultBean?)
        fun showLoginDetail(bean: LoginResultBean?)
        fun showLoginMessage(message: String?)
        fun showLoginLoading()
        fun showLoginForm()
    }
}
