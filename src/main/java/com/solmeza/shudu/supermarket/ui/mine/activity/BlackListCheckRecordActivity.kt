/*
 * Lists earlier blacklist check records passed in from BlackListActivity, and opens the result
 * screen for a tapped record. The presenter is used only to log events. initViews reads the
 * records from the intent, binds them to a BlackListRecorderListAdapter and sets up a click
 * handler. The handler logs the tapped position and starts BlackListCheckResultActivity with that
 * record's result converted to Int.
 */
package com.solmeza.shudu.supermarket.ui.mine.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.mine.BuryViewContract
import com.solmeza.shudu.supermarket.extension.setItemClickHandler
import com.solmeza.shudu.supermarket.extension.toParamMap
import com.solmeza.shudu.supermarket.model.bean.BlackListCheckListBean
import com.solmeza.shudu.supermarket.model.bean.ExtenBean
import com.solmeza.shudu.supermarket.operatorlogin.BuryPresenter
import com.solmeza.shudu.supermarket.ui.mine.adapter.BlackListRecorderListAdapter
import kotlinx.android.synthetic.main.activity_blacklist_check_record.*

class BlackListCheckRecordActivity : RootActivity<BuryPresenter>(), BuryViewContract {

    override fun getLayoutId() = R.layout.activity_blacklist_check_record
    private var records: ArrayList<BlackListCheckListBean>? = null
    private var adapter: BlackListRecorderListAdapter? = null
    override fun initInjector() {
        activityComponent.inject(this)
        presenter.attachView(this)
    }

    @SuppressLint("CheckResult")
    override fun initViews() {
        super.initViews()
        tv_title.text = "已有报告"
        // This is null when the extra is absent, and the adapter then receives null.
        records = intent.getParcelableArrayListExtra(AppConfig.blacklistRecorderKey)
        val manager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        adapter = BlackListRecorderListAdapter(R.layout.item_blacklist_recorder, records)
        rv_blacklist_recorder.adapter = adapter
        rv_blacklist_recorder.layoutManager = manager
        adapter?.apply {
            // Reads the bean from the adapter's data at the tapped position, so it matches the row
            // shown.
            setItemClickHandler { adp, v, pos ->
                val bean = adp.data[pos] as BlackListCheckListBean
                // The position goes in as a string under "pos"; tapping the third row, for
                // example, sends "2".
                presenter.buryEvent("blacklist", "report_list","null", "clk",
                        presenter.toParamMap(ExtenBean("pos", pos.toString())))
                mActivity.startActivity(Intent(mActivity, BlackListCheckResultActivity::class.java)
                        .putExtra(AppConfig.blacklistResultKey, bean.result?.toInt()))
            }
        }

    }
}
