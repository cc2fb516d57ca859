/*
 * Lists bill results and opens the detail screen for the tapped one. initViews asks the presenter
 * for the list with fixed arguments. The presenter calls back showBillResults, which pairs the
 * results with the presenter's cached banks in the adapter. A tap then sends the chosen bill's id
 * to BillDetailActivity.
 */
package com.solmeza.shudu.supermarket.ui.home.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager

import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.query.BillResultListContract
import com.solmeza.shudu.supermarket.model.bean.BillResultBean
import com.solmeza.shudu.supermarket.presenter.BillListPresenter
import com.solmeza.shudu.supermarket.ui.home.adapter2.BillListAdapter
import kotlinx.android.synthetic.main.activity_bill_list.*

class BillListActivity : RootActivity<BillListPresenter>(), BillResultListContract.View {
    // Assigned only in showBillResults, so reading it before the first callback throws.
    lateinit var mAdapter: BillListAdapter
    override fun initInjector() {
        activityComponent.inject(this)
        presenter.attachView(this)
    }

    override fun initViews() {
        super.initViews()
        presenter.loadBillList(AppConfig.bankType, 8, null, null, 9999)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bill_list
    }

    // Each call builds a new adapter and layout manager, replacing any earlier ones.
    override fun showBillResults(list: List<BillResultBean>?) {
        // The cached banks are read at the moment the results arrive.
        var bankList = presenter.getCachedBanks()
        mAdapter = BillListAdapter(R.layout.item_bill_list, list, bankList)
        rv_bill_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_bill_list.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val id = (adapter.data[position] as BillResultBean).id

            // BillDetailActivity reads this extra with getStringExtra, so it only finds the id if
            // the id is stored as a String. Otherwise it falls back to -1.
            var intent = Intent(this@BillListActivity, BillDetailActivity::class.java)
                    .putExtra(AppConfig.billDetailIdKey, id)
            startActivity(intent)
        }
    }
}
