package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.GjjDetailBean

interface GjjDetailContract {

    interface Presenter : BasePresenter {
    }

    interface View2 : BaseView {
        /**
         * Single non-null bean; the presenter interface adds nothing to BasePresenter.
         */
        fun showGjjDetail(bean: GjjDetailBean)
    }
}
