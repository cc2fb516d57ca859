package com.solmeza.shudu.supermarket.base.contract.index

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.JsdIndexItemBean

/**
 * Mirror of query.JsdIndexItemContract; implementing one does not satisfy the other.
 */
interface JsdIndexItemsContract {
    interface Presenter : BasePresenter {
    }

    interface View2 : BaseView {
        fun showJsdIndexItems(items: MutableList<JsdIndexItemBean>)
        fun showIcon(bean: IconShowBee)
    }
}
