package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.JsdIndexListBean
import com.solmeza.shudu.supermarket.model.bean.JsdIndexListMoreBean
import com.solmeza.shudu.supermarket.model.bean.MultipleHomeBean

interface JsdIndexContract {
    interface Presenter : BasePresenter {
        fun loadJsdIndexList(offset: Int?, num: Int)
        fun loadIconShowBee(page: String?)
        fun bury(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
        fun setCity(city: String?)
        fun setLongitude(longitude: String?)
        fun getToken(): String
        fun setLatitude(latitude: String?)
        fun getHomeItems(): List<MultipleHomeBean>
        fun loadJsdIndexListMore()
    }

    interface View2 : BaseView {
        fun showJsdIndexList(bean: JsdIndexListBean?)
        /**
         * The first page and further pages use distinct bean types, unlike the list-based
         * contracts.
         */
        fun showJsdIndexListMore(bean: JsdIndexListMoreBean?)
        /**
         * Same signature as showIcon in the LoanDetail and JsdIndexItem contracts.
         */
        fun showIcon(bean: IconShowBee?)
    }
}
