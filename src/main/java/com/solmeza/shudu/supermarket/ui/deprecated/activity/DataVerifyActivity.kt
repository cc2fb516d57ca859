/*
 * Deprecated screen that only wires its ServicePresenter and shows activity_data_verify; it has no
 * view logic of its own.
 */
package com.solmeza.shudu.supermarket.ui.deprecated.activity

import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.main.ServiceContractView
import com.solmeza.shudu.supermarket.injection.presenter.ServicePresenter

@Deprecated("data_verify has changed的数据认证")
class DataVerifyActivity : RootActivity<ServicePresenter>(), ServiceContractView {

    override fun initInjector() {
        mActivityComponent.inject(this)
        // Called only after inject(this), so mPresenter is not used before injection has run.
        mPresenter.attachView(this)
    }

    override fun getLayoutId() = R.layout.activity_data_verify

}
