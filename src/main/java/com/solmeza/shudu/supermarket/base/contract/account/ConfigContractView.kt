package com.solmeza.shudu.supermarket.base.contract.account

import com.solmeza.shudu.supermarket.base.BaseView

/**
 * View of ConfigPresenter (SearchMoreActivity); adds nothing to BaseView.
 */
interface ConfigContractView : BaseView {
}
