package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.JsdIndexItemBean

/**
 * Same members as index.JsdIndexItemsContract, but the two types are not interchangeable.
 */
interface JsdIndexItemContract {
    interface Presenter : BasePresenter {
    }

    interface View2 : BaseView {
        fun showJsdIndexItems(items: MutableList<JsdIndexItemBean>)
        fun showIcon(bean: IconShowBee)
    }
}
