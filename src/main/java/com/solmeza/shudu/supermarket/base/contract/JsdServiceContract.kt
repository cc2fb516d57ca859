/*
 * Declares the paired view and presenter interfaces for one screen: the presenter loads category
 * items and icon data, sends events and supplies a token, and the view receives results that may
 * be null.
 */
package com.solmeza.shudu.supermarket.base.contract

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.JsdIndexItemBean

/**
 * Contract for the service list screen: loan items of one category, icon data and bury events.
 */
interface JsdServiceContract {

    interface JsdServiceView : BaseView{
        /**
         * The list is nullable, so implementations must handle null as well as an empty list.
         */
        fun showJsdIndexItems(jsdIndexItems:List<JsdIndexItemBean>?)
        fun showIcon(iconShowBee: IconShowBee?)
    }

    interface JsdServicePresenter : BasePresenter{
        fun loadCategories(listId: Int, num: Int, amount: Int?, period: Int?)
        fun loadShowBee(page: String?)
        fun trackEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
        fun getToken(): String
    }

}
