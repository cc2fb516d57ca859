/*
 * Pairs a detail view with a presenter that loads one item by integer id, loads icon data for a
 * page, sends events and supplies a token.
 */
package com.solmeza.shudu.supermarket.base.contract

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.MultipleServiceDetailBean

/**
 * Detail screen contract: the view gets one detail bean and icon data.
 */
interface MultipleServiceDetailContract {

    interface MultipleServiceDetailView : BaseView{
        /**
         * The bean is nullable, so the view must cope with a missing detail.
         */
        fun showServiceDetail(multipleServiceDetailBean: MultipleServiceDetailBean?)
        fun showIcon(iconShowBee: IconShowBee?)
    }

    interface MultipleServiceDetailPresenter : BasePresenter {
        fun loadServiceDetail(id: Int)
        fun loadShowBee(page: String?)
        fun trackEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
        fun getToken(): String
    }

}
