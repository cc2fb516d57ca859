/*
 * Shows a list of banks from the presenter and opens the add-net-bank screen for a tapped bank.
 * initInjector makes the activity the presenter's view. initViews then logs a landing event and
 * requests the list with argument 0. It also subscribes to LeadBillCloseEvent, which closes the
 * screen unless it was opened with the from-mine-fragment flag set. The presenter answers through
 * showBanks, which builds the RecyclerView adapter from the received items and adds its click
 * handler.
 */
package com.solmeza.shudu.supermarket.ui.mine.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.decoration.BillHeaderDecoration
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.query.BankListContract
import com.solmeza.shudu.supermarket.model.bean.BankBean
import com.solmeza.shudu.supermarket.model.bean.ExtenBean
import com.solmeza.shudu.supermarket.model.event.LeadBillCloseEvent
import com.solmeza.shudu.supermarket.presenter.BankPresenter
import com.solmeza.shudu.supermarket.extension.toParamMap
import com.solmeza.shudu.supermarket.ui.home.activity.AddNetBankActivity
import com.solmeza.shudu.supermarket.ui.home.adapter2.BankListAdapter
import kotlinx.android.synthetic.main.activity_bank_list.*
import java.util.LinkedHashMap

class BankListActivity : RootActivity<BankPresenter>(), BankListContract.View {

    override fun getLayoutId() = R.layout.activity_bank_list
    /**
     * Holds the last list given to showBanks. It is null until the presenter delivers one, and a
     * null list is passed to the adapter as it is.
     */
    private var bankList: List<BankBean>? = null

    @SuppressLint("CheckResult")
    override fun showBanks(items: List<BankBean>?) {
        bankList = items
        view_main.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        view_main.addItemDecoration(BillHeaderDecoration())
        view_main.adapter = BankListAdapter(R.layout.item_bank, bankList)
        view_main.adapter.notifyDataSetChanged()
        (view_main.adapter as BaseQuickAdapter<*, *>).setOnItemClickListener { adapter, view, position ->
            val id = (adapter.data[position] as BankBean).run { id }
            startActivity(Intent(this, AddNetBankActivity::class.java).putExtra(AppConfig.bankIdKey, id))
            // After the detail screen starts, logs a click event whose parameter map carries the
            // tapped bank's name under "bank_name".
            presenter.trackEvent("bill", "bank_list", null, "clk", presenter.toParamMap(
                ExtenBean("bank_name", (adapter.data[position] as BankBean).run { name })))
        }
    }

    override fun initInjector() {
        activityComponent.inject(this)
        // attachView must come after inject, because the presenter field is only filled by
        // injection.
        presenter.attachView(this)
    }

    override fun initViews() {
        super.initViews()
        presenter.trackEvent("bill", null, null, "landing", LinkedHashMap())
        presenter.loadBankList(0)
        // Read once and captured by the subscriber below, so every later close event uses the
        // value from launch. The default false means the screen closes on the event.
        val jumpfromMineFrag = intent.getBooleanExtra(AppConfig.fromMineFragKey, false)
        com.michaelflisar.rxbus2.RxBusBuilder.create(LeadBillCloseEvent::class.java).build()
            .bindToLifecycle(this.findViewById<View>(android.R.id.content)).subscribe {
            if (!jumpfromMineFrag) {
                finish()
            }
        }
    }
}
