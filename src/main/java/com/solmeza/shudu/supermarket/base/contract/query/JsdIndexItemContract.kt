/*
 * Declares the Jsd item-list pair: besides the filtered list, icons and event calls, the presenter
 * loads amount options and category lists and returns the amount, filter and order choices and a
 * non-null ConfigBean.
 */
package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.AmountFilterOrderBean
import com.solmeza.shudu.supermarket.model.bean.ConfigBean
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.JsdIndexItemBean

/**
 * The members of index.JsdIndexItemsContract and more, but the two types are not
 * interchangeable.
 */
interface JsdIndexItemContract {
    interface Presenter : BasePresenter {
        fun loadAmountList(amountType: Int)
        /**
         * listId and num are required, while amount and period may be null.
         */
        fun loadCategoryList(listId: Int, num: Int, amount: Int?, period: Int?)
        fun loadJsdLoanFilterList(order: Int?, filter: String?, amount: Int?, period: Int?)
        fun loadIconShowBee(page: String?)
        fun bury(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
        fun getAmountFilterOrder(): List<AmountFilterOrderBean>
        fun getConfig(): ConfigBean
    }

    interface View : BaseView {
        fun showJsdIndexItems(items: List<JsdIndexItemBean>?)
        /**
         * Here the icon may be null, unlike the same callback in index.JsdIndexItemsContract.
         */
        fun showIcon(bean: IconShowBee?)
    }
}
