package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.GjjDetailBean

interface GjjDetailContract {

    interface Presenter : BasePresenter {
        fun loadGjjDetail(type: String?, id: Int?)
    }

    interface View2 : BaseView {
        /**
         * Single bean, which may be null.
         */
        fun showGjjDetail(bean: GjjDetailBean?)
        /**
         * Progress around the detail request is the loading state.
         */
        fun showProgress() = showLoading()
        fun hideProgress() = showContent()
    }
}
