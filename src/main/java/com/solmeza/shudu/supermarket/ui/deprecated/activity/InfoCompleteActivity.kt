/*
 * Deprecated screen showing acitivity_info_complete with a MultiplePresenter attached; its only
 * view logic moves the description text by a start margin.
 */
package com.solmeza.shudu.supermarket.ui.deprecated.activity

import android.widget.RelativeLayout

import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.base.BaseActivity
import com.solmeza.shudu.supermarket.base.contract.main.MultipleContractView
import com.solmeza.shudu.supermarket.injection.presenter.MultiplePresenter
import com.solmeza.shudu.supermarket.util.DensityUtil
import kotlinx.android.synthetic.main.acitivity_info_complete.*

@Deprecated("首页")
class InfoCompleteActivity : BaseActivity<MultiplePresenter>(),MultipleContractView {
    override fun initView() {
        // This cast throws ClassCastException if tv_desc's parent in the layout is not a
        // RelativeLayout.
        val layoutParams = tv_desc.layoutParams as RelativeLayout.LayoutParams
        // marginStart follows layout direction, so the gap sits on the left in left-to-right
        // layouts and on the right in right-to-left ones.
        layoutParams.marginStart = DensityUtil.dp2px(mContext, 10f)
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
        mPresenter.attachView(this)
    }

    override fun getLayoutId() = R.layout.acitivity_info_complete


}
