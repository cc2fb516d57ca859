/*
 * Shows the detail of one bill: the id comes in through the intent, the presenter loads the
 * detail, and showGjjDetail displays the presenter-built items in a vertical list with a footer
 * view.
 */
package com.solmeza.shudu.supermarket.ui.home.activity

import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.query.GjjDetailContract
import com.solmeza.shudu.supermarket.model.bean.GjjDetailBean
import com.solmeza.shudu.supermarket.presenter.SocialSecurityPresenter
import com.solmeza.shudu.supermarket.ui.home.adapter2.GjjDetailAdapter
import kotlinx.android.synthetic.main.activity_gjj_detail.*

class GjjDetailActivity : RootActivity<SocialSecurityPresenter>(), GjjDetailContract.View {
    override fun getLayoutId() = R.layout.activity_gjj_detail

    override fun initInjector() {
        activityComponent.inject(this)
        presenter.attachView(this)
    }

    override fun initViews() {
        super.initViews()
        val billId = intent.getStringExtra(AppConfig.billDetailIdKey)
        // The id arrives as a string and is converted to Int; a missing extra gives null, and a
        // non-numeric one throws NumberFormatException.
        presenter.loadGjjDetail(AppConfig.gjjType, billId?.toInt())
    }

    // A new adapter is created on each call, so the footer is added to a fresh adapter and appears
    // only once.
    override fun showGjjDetail(gjjDetailBean: GjjDetailBean?) {
        view_main.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val gjjDetailAdapter = GjjDetailAdapter(R.layout.item_gjj_she_bao_detail
            , presenter.buildGjjItems(gjjDetailBean))
        view_main.adapter = gjjDetailAdapter
        gjjDetailAdapter.addFooterView(View.inflate(mContext, R.layout.item_gjj_detail_bot, null))

    }

}
