package com.solmeza.shudu.supermarket.base.contract.index

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.ConfigBean
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.JsdIndexItemBean

/**
 * Mirror of query.JsdIndexItemContract; implementing one does not satisfy the other.
 */
interface JsdIndexItemsContract {
    interface Presenter : BasePresenter {
        fun loadJsdLoanFilterList(order: Int?, filter: String?, amount: Int?, period: Int?)
        fun loadIconShowBee(page: String?)
        fun bury(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
        fun getConfig(): ConfigBean?
    }

    interface View2 : BaseView {
        fun showJsdIndexItems(items: List<JsdIndexItemBean>?)
        fun showIcon(bean: IconShowBee)
    }
}
