package com.solmeza.shudu.supermarket.base.contract.app

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.StartConfigBean

interface StartConfigContract {

    interface Presenter : BasePresenter {
        fun getImei(): String
        fun loadJsdConfig()
        fun getConfig(): String
        fun loadAppStartConfig()
        fun requestImei()
        fun buryEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
    }

    interface View2 : BaseView {
        fun showStartConfig(bean: StartConfigBean?)
        /**
         * Both lifecycle callbacks take no arguments; only showStartConfig carries data.
         */
        fun onConfigStarted()
        fun onConfigFinished()
    }
}
