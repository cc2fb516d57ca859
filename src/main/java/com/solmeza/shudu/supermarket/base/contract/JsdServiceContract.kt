package com.solmeza.shudu.supermarket.base.contract

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.JsdIndexItemBean

/**
 * Contract for the service list screen; the presenter declares nothing beyond BasePresenter.
 */
interface JsdServiceContract {

    interface JsdServiceView : BaseView{
        fun showJsdIndexItems(jsdIndexItems:List<JsdIndexItemBean>)
        fun showIcon(iconShowBee: IconShowBee)
    }

    interface JsdServicePresenter : BasePresenter{

    }

}
