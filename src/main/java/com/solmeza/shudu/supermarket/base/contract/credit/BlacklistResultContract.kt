package com.solmeza.shudu.supermarket.base.contract.credit

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.MultipleBlackResultBean

interface BlacklistResultContract {
    interface Presenter : BasePresenter {
    }

    interface View2 : BaseView {
        /**
         * Elements are MultipleBlackResultBean; the list is non-null and may be mutated.
         */
        fun showBlackResults(items: MutableList<MultipleBlackResultBean>)
    }
}
