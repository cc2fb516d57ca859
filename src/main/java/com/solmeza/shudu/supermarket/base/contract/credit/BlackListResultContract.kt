package com.solmeza.shudu.supermarket.base.contract.credit

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.MultipleBlackResultBean

interface BlackListResultContract {
    interface Presenter : BasePresenter {
        fun loadBlackList(type: Int?)
        fun buryEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
    }

    interface View2 : BaseView {
        /**
         * Elements are MultipleBlackResultBean; the list may be null.
         */
        fun showBlackResults(items: List<MultipleBlackResultBean>?)
    }
}
