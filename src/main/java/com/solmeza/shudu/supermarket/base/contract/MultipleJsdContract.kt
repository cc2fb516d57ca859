/*
 * Pairs a view that receives a nullable service list and icon data with a presenter that loads
 * that list, loads icon data, sends events, supplies a token and reads a config.
 */
package com.solmeza.shudu.supermarket.base.contract

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.ConfigBean
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.MultipleJsdServiceBean
import com.solmeza.shudu.supermarket.model.bean.MultipleServiceBean

/**
 * The view receives the service list plus icon data; the presenter also builds the screen's
 * sections from the stored config.
 */
interface MultipleJsdContract {

    interface MultipleJsdView : BaseView {
        fun showMultipleJsdServices(services: List<MultipleJsdServiceBean>?)
        fun showIcon(iconShowBee: IconShowBee?)
    }

    interface MultipleJsdPresenter : BasePresenter{
        fun loadShowBee(page: String?)
        fun trackEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
        fun getToken(): String
        /**
         * The return type is nullable, so callers must handle a missing config.
         */
        fun getConfig(): ConfigBean?
        fun loadJsdServiceList()
        /**
         * Returns a non-null list, unlike the nullable list the view is given.
         */
        fun buildServiceList(): List<MultipleServiceBean>
    }

}
