package com.solmeza.shudu.supermarket.base.contract.app

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.VersionBean

interface VersionContract {
    interface Presenter : BasePresenter {
    }

    interface View2 : BaseView {
        fun showVersion(bean: VersionBean)
        /**
         * Takes no arguments, unlike showVersion, which carries the VersionBean.
         */
        fun onUpdateChecked()
    }
}
