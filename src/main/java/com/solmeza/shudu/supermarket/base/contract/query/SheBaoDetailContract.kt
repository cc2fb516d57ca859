package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.SheBaoDetailBean

interface SheBaoDetailContract {
    interface Presenter : BasePresenter {
        fun loadSheBaoDetail(type: String?, id: Int?)
    }

    interface View2 : BaseView {
        /**
         * One SheBaoDetailBean, possibly null, per call; there is no list or error callback here.
         */
        fun showSheBaoDetail(bean: SheBaoDetailBean?)
    }
}
