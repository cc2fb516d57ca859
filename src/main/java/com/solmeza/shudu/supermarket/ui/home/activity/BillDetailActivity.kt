/*
 * Shows one bill's details as a list with several row types. initViews reads the bill id string
 * from the intent and asks the presenter to load it using AppConfig.bankType. The presenter calls
 * back showBillData, and its buildDetailList turns the bean into the adapter's rows.
 */
package com.solmeza.shudu.supermarket.ui.home.activity

import android.support.v7.widget.LinearLayoutManager

import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.query.BillDataContract
import com.solmeza.shudu.supermarket.model.bean.BillDataBean
import com.solmeza.shudu.supermarket.presenter.BillDetailPresenter
import com.solmeza.shudu.supermarket.ui.home.adapter2.MultipleBillDetailAdapter
import kotlinx.android.synthetic.main.activity_bill_detail.*

class BillDetailActivity : RootActivity<BillDetailPresenter>(), BillDataContract.View {
    override fun initInjector() {
        activityComponent.inject(this)
        presenter.attachView(this)
    }

    override fun initViews() {
        super.initViews()
        val id = intent.getStringExtra(AppConfig.billDetailIdKey)
        // A missing extra becomes "-1", which is then converted to -1 before the load call.
        presenter.loadBillDetail(AppConfig.bankType, (id ?: "-1").toInt())
    }

    override fun getLayoutId(): Int = R.layout.activity_bill_detail

    // The bean may be null, and it is handed to buildDetailList as it is.
    override fun showBillData(bean: BillDataBean?) {
        var adapter = MultipleBillDetailAdapter(presenter.buildDetailList(bean))
        var manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        view_main.adapter = adapter
        view_main.layoutManager = manager
    }
}
