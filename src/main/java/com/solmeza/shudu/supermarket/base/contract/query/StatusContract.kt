package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView

interface StatusContract {
    interface Presenter : BasePresenter {
    }

    interface View2 : BaseView {
        /**
         * Only error and completion callbacks; no data is delivered through this view.
         */
        fun showError(message: String)

        fun showCompleted()
    }
}
