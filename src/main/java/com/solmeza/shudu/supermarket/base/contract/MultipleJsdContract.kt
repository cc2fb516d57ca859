package com.solmeza.shudu.supermarket.base.contract

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.MultipleJsdServiceBean

/**
 * The view receives a mutable service list plus icon data; the presenter adds nothing beyond
 * BasePresenter.
 */
interface MultipleJsdContract {

    interface MultipleJsdView : BaseView {
        fun showMultipleJsdServices(services: MutableList<MultipleJsdServiceBean>)
        fun showIcon(iconShowBee: IconShowBee)
    }

    interface MultipleJsdPresenter : BasePresenter{
    }

}
