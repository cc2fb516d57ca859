package com.solmeza.shudu.supermarket.base.contract.main

import com.solmeza.shudu.supermarket.base.BaseView

/**
 * View of ServicePresenter (DataVerifyActivity); adds nothing to BaseView.
 */
interface ServiceContractView : BaseView {
}
