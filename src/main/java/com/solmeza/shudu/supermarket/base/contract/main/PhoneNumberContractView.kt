package com.solmeza.shudu.supermarket.base.contract.main

import com.solmeza.shudu.supermarket.base.BaseView

/**
 * View of PhoneNumberPresenter (WebViewActivity); adds nothing to BaseView.
 */
interface PhoneNumberContractView : BaseView {
}
