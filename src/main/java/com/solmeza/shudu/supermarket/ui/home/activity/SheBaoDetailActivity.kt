/*
 * Shows the detail of one bill whose id arrives in the intent. The id is loaded with
 * AppConfig.sheBaoType. showSheBaoDetail then has the presenter turn the result into items for a
 * multi-type adapter on a vertical list.
 */
package com.solmeza.shudu.supermarket.ui.home.activity

import android.support.v7.widget.LinearLayoutManager
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.query.SheBaoDetailContract
import com.solmeza.shudu.supermarket.model.bean.SheBaoDetailBean
import com.solmeza.shudu.supermarket.presenter.SheBaoDetailPresenterImpl
import com.solmeza.shudu.supermarket.ui.home.adapter2.MultipleSheBaoDetailAdapter
import kotlinx.android.synthetic.main.activity_she_bao_detail.*

class SheBaoDetailActivity: RootActivity<SheBaoDetailPresenterImpl>(), SheBaoDetailContract.View{

    private val layoutId = R.layout.activity_she_bao_detail

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        super.initViews()
        // Read as a string and converted to Int; a missing extra passes null to the presenter.
        val id = intent.getStringExtra(AppConfig.billDetailIdKey)
        mPresenter.loadSheBaoDetail(AppConfig.sheBaoType, id?.toInt())
    }

    override fun showSheBaoDetail(data: SheBaoDetailBean?) {
        view_main.layoutManager = LinearLayoutManager(this@SheBaoDetailActivity, LinearLayoutManager.VERTICAL, false)

        // The presenter's buildDetailList does the shaping, so this view only binds what it
        // returns.
        view_main.adapter = MultipleSheBaoDetailAdapter(mPresenter.buildDetailList(data))

    }
}
