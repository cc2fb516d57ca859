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
        fun loadAmountList(amountId: Int)
        fun loadCategoryList(categoryId: Int, page: Int, amountFilterOrder: Int?, order: Int?)
        fun loadJsdLoanFilterList(loanSixClasses: Int?, filterText: String?, currentIndex: Int?, pageSize: Int?)
        fun loadIconShowBee(taskId: String?)
        fun bury(key: String?, module: String?, position: String?, event: String, extenInfo: Map<String, String>)
        fun getAmountFilterOrder(): List<AmountFilterOrderBean>
        fun getConfig(): ConfigBean
    }

    interface View2 : BaseView {
        fun showJsdIndexItems(items: List<JsdIndexItemBean>?)
        fun showIcon(bean: IconShowBee?)
    }
}
