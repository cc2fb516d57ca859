/*
 * Deprecated screen that shows activity_select_credit_limit with a ServiceDetailPresenter
 * attached; initView is empty, so everything shown comes from the layout.
 */
package com.solmeza.shudu.supermarket.ui.deprecated.activity

import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.base.BaseActivity
import com.solmeza.shudu.supermarket.base.contract.main.ServiceDetailContractView
import com.solmeza.shudu.supermarket.injection.presenter.ServiceDetailPresenter

@Deprecated("选择授信额度")
class SelectCreditLimitActivity : BaseActivity<ServiceDetailPresenter>(),ServiceDetailContractView {
    override fun initView() {

    }

    override fun initInjector() {
        mActivityComponent.inject(this)
        // The presenter gets this activity as its view only after inject(this) has run.
        mPresenter.attachView(this)
    }

    override fun getLayoutId() = R.layout.activity_select_credit_limit

}
