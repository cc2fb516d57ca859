package com.solmeza.shudu.supermarket.base.contract.credit

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.UserInfoBean

interface UserInfoContract {
    interface Presenter : BasePresenter {
        fun loadUserInfo()
        fun saveUserInfo(realname: String, idNo: String, mobile: String, job: String, creditStatus: String)
        fun bury(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
    }

    interface View2 : BaseView {
        fun showUserInfo(bean: UserInfoBean?)
        /**
         * Takes no bean; the counterpart to showUserInfo, with no data passed.
         */
        fun clearUserInfo()
    }
}
