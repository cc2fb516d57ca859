package com.solmeza.shudu.supermarket.base.contract.account

import com.solmeza.shudu.supermarket.base.BaseView

/**
 * View of AccountPresenter (ReportActivity); adds nothing to BaseView.
 */
interface AccountContractView : BaseView {
}
