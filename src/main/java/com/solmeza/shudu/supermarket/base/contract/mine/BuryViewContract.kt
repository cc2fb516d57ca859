package com.solmeza.shudu.supermarket.base.contract.mine

import com.solmeza.shudu.supermarket.base.BaseView

/**
 * View of operatorlogin.BuryPresenter (BlackListCheckRecordActivity); adds nothing to BaseView.
 */
interface BuryViewContract : BaseView {
}
