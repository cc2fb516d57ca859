package com.solmeza.shudu.supermarket.base.contract.main

import com.solmeza.shudu.supermarket.base.BaseView

/**
 * View of injection's ServiceDetailPresenter (SelectCreditLimitActivity); adds nothing.
 */
interface ServiceDetailContractView : BaseView {
}
