package com.solmeza.shudu.supermarket.base.contract.main

import com.solmeza.shudu.supermarket.base.BaseView

/**
 * View of MultiplePresenter (InfoCompleteActivity); adds nothing to BaseView.
 */
interface MultipleContractView : BaseView {
}
