/*
 * Shows a vertical list of loan reports. The presenter is attached during injection, and
 * initEventAndData runs the base setup before it builds the list. The adapter starts with an empty
 * list, so nothing in this class fills it.
 */
package com.solmeza.shudu.supermarket.ui.home.activity

import android.support.v7.widget.LinearLayoutManager
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.account.AccountContractView
import com.solmeza.shudu.supermarket.presenter.AccountPresenter
import com.solmeza.shudu.supermarket.ui.home.adapter2.ReportAdapter
import kotlinx.android.synthetic.main.activity_report.*
import java.util.ArrayList

class ReportActivity : RootActivity<AccountPresenter>(), AccountContractView {
    override fun getLayoutId() = R.layout.activity_report

    override fun initInjector() {
        component.inject(this)
        presenter.attachView(this)
    }

    override fun initEventAndData() {
        super.initEventAndData()
        view_main.layoutManager = LinearLayoutManager(this
                ,LinearLayoutManager.VERTICAL,false)

        // Each item is inflated from layout_loan_report. The empty list is the adapter's starting
        // data.
        view_main.adapter = ReportAdapter(
                R.layout.layout_loan_report, ArrayList()
        )

    }

}
