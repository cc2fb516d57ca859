package com.solmeza.shudu.supermarket.base.contract.main

import com.solmeza.shudu.supermarket.base.BaseView

/**
 * View of presenter.BuryPresenter (RecommendLoanActivity); adds nothing to BaseView.
 */
interface BuryView : BaseView {
}
