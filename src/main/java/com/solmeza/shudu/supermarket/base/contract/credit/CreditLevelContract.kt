package com.solmeza.shudu.supermarket.base.contract.credit

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.MultipleCreditLevelBean

interface CreditLevelContract {
    interface Presenter : BasePresenter {
    }

    interface View2 : BaseView {
        /**
         * Despite the parameter name, this receives one MultipleCreditLevelBean, not a list.
         */
        fun showCreditLevel(items: MultipleCreditLevelBean)
    }

}
