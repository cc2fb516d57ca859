package com.solmeza.shudu.supermarket.base.contract.credit

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.LoginImgVerifyCodeBean

interface ImgVerifyCodeContract {
    interface Presenter : BasePresenter {
        fun requestVerifyCode(mobile: String)
        fun login(mobile: String, verifyCode: String)
        fun sendLoginImgVerifyCode(channelId: String?, code: String?, sign: String?, mobile: String?)
        fun bury(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
        fun loadLoginImgVerifyCode(channelId: String?)
    }

    interface View2: BaseView {
        fun showVerifyCode(bean: LoginImgVerifyCodeBean?)
        /**
         * The message and the phone are both Strings (only the message may be null), so a swapped call
         * can still compile.
         */
        fun showCaptchaMessage(message: String?)
        fun onLoginSuccess(phone: String)
    }
}
