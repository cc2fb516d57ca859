package com.solmeza.shudu.supermarket.base.contract.credit

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.LoginImgVerifyCodeBean

interface ImgVerifyCodeContract {
    interface Presenter : BasePresenter {
    }

    interface View2: BaseView {
        fun showVerifyCode(bean: LoginImgVerifyCodeBean)
        /**
         * Message and error are both plain Strings, so a swapped call still compiles.
         */
        fun showCaptchaMessage(message: String)
        fun showCaptchaError(error: String)
    }
}
