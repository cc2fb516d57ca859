package com.solmeza.shudu.supermarket.base.contract.main

import com.solmeza.shudu.supermarket.base.BaseView

/**
 * View of IndexPresenter (ChaoHaoDaiFragment); adds nothing to BaseView.
 */
interface IndexContractView : BaseView {
}
