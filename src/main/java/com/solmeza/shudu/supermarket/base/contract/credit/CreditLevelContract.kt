package com.solmeza.shudu.supermarket.base.contract.credit

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.MultipleCreditLevelBean

interface CreditLevelContract {
    interface Presenter : BasePresenter {
        fun buryEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
        fun loadCreditLevel()
        fun buildCreditLevels(bean: MultipleCreditLevelBean?): List<MultipleCreditLevelBean>
        fun getConfig(): String
    }

    interface View2 : BaseView {
        /**
         * Despite the parameter name, this receives one MultipleCreditLevelBean, not a list.
         */
        fun showCreditLevel(items: MultipleCreditLevelBean?)
    }

}
