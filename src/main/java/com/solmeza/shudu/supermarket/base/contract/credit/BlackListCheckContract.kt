package com.solmeza.shudu.supermarket.base.contract.credit

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.BlackListCheckIsFreeBean
import com.solmeza.shudu.supermarket.model.bean.BlackListCheckListBean

interface BlackListCheckContract {
    interface Presenter : BasePresenter {
        fun createBlackList(realName: String, idNum: String, mobile: String, payType: String)
        fun buryEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
        fun loadBlackListCheckList()
    }

    interface View2 : BaseView {
        /**
         * Requires an ArrayList, not just any MutableList, so callers holding another list type
         * must copy it.
         */
        fun showCheckList(items: ArrayList<BlackListCheckListBean>)
        fun showCheckIsFree(bean: BlackListCheckIsFreeBean?)
    }
}
