/*
 * Shows one bank's login forms as tabbed pages. initViews reads the bank id from the intent and
 * asks the presenter to load the login elements. The presenter answers through
 * showBankLoginElements, which builds the pager and its tabs. initViews also listens on the event
 * bus for LeadBillCloseEvent and closes the screen when that event arrives.
 */
package com.solmeza.shudu.supermarket.ui.home.activity

import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.query.BankLoginElementsContract
import com.solmeza.shudu.supermarket.model.bean.BankLoginElementsBean
import com.solmeza.shudu.supermarket.model.event.LeadBillCloseEvent
import com.solmeza.shudu.supermarket.presenter.BankLoginPresenter
import com.solmeza.shudu.supermarket.ui.home.adapter2.BankLoginPagerAdapter
import kotlinx.android.synthetic.main.activity_add_net_bank.*

class AddNetBankActivity : RootActivity<BankLoginPresenter>(), BankLoginElementsContract.View {

    // The presenter must be injected before attachView can be called on it.
    override fun initInjector() {
        activityComponent.inject(this)
        presenter.attachView(this)
    }


    override fun initViews() {
        super.initViews()
        // If the intent has no bank id, the value is -1, and it is passed to the presenter
        // unchanged.
        val bankId = intent.getIntExtra(AppConfig.bankIdKey, -1)
        presenter.loadBankLoginElements(bankId)
        // Close this screen once the bill import flow signals it is done
        com.michaelflisar.rxbus2.RxBusBuilder.create(LeadBillCloseEvent::class.java).build()
                .bindToLifecycle(this.findViewById<android.view.View>(android.R.id.content)).subscribe {
                    // The subscription is bound to the content view's lifecycle, so it stops when
                    // that view goes away.
                    finish()
                }
    }

    // Each call replaces the pager adapter. The tab strip is linked after the adapter is set, so
    // the tabs match the new pages.
    override fun showBankLoginElements(list: List<BankLoginElementsBean>) {
        var adapter = BankLoginPagerAdapter(supportFragmentManager, this, list)
        vp.adapter = adapter
        tl_sliding.setupWithViewPager(vp)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_net_bank
    }
}
