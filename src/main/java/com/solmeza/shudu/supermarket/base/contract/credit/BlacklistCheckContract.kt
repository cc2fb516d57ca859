package com.solmeza.shudu.supermarket.base.contract.credit

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.BlackListCheckIsFreeBean
import com.solmeza.shudu.supermarket.model.bean.BlackListCheckListBean

interface BlacklistCheckContract {
    interface Presenter : BasePresenter {
    }

    interface View2 : BaseView {
        /**
         * Requires an ArrayList, not just any MutableList, so callers holding another list type
         * must copy it.
         */
        fun showCheckList(items: ArrayList<BlackListCheckListBean>)
        fun showCheckIsFree(bean: BlackListCheckIsFreeBean)
    }
}
