/*
 * Shows the user's credit level as a vertical list and reloads it from CreditLevelPresenter each
 * time the screen resumes. The presenter calls showCreditLevel, which rebuilds the list the
 * adapter was given, sends the level on RxBus and refreshes the adapter. The title's right button
 * records a share click and then opens a share popup.
 */
package com.solmeza.shudu.supermarket.ui.mine.activity

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.michaelflisar.rxbus2.RxBus
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.credit.CreditLevelContract
import com.solmeza.shudu.supermarket.extension.toParamMap
import com.solmeza.shudu.supermarket.model.bean.ExtenBean
import com.solmeza.shudu.supermarket.model.bean.MultipleCreditLevelBean
import com.solmeza.shudu.supermarket.model.event.CreditLevelEvent
import com.solmeza.shudu.supermarket.operatorlogin.CreditLevelPresenter
import com.solmeza.shudu.supermarket.ui.mine.adapter.MultipleCreditLevelAdapter
import com.solmeza.shudu.supermarket.widgit.SharePopup

class CreditLevelActivity : RootActivity<CreditLevelPresenter>(), CreditLevelContract.View {

    private val layoutId = R.layout.activity_credit_level

    /**
     * The adapter is given this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private val beanList = mutableListOf<MultipleCreditLevelBean>()
    lateinit var mAdapter: MultipleCreditLevelAdapter

    /**
     * mAdapter is lateinit and is only set in initListeners, so a call arriving before that
     * throws. A null bean is still passed to buildCreditLevels and sends an event with a null
     * level.
     */
    override fun showCreditLevel(bean: MultipleCreditLevelBean?) {
        beanList.clear()
        beanList.addAll(presenter.buildCreditLevels(bean))
        RxBus.get().send(CreditLevelEvent(bean?.creditLevel))
        mAdapter.notifyDataSetChanged()
    }

    override fun initInjector() {
        activityComponent.inject(this)
        // The view is attached right after injection so that presenter callbacks can reach this
        // activity.
        presenter.attachView(this)
    }

    override fun initListeners() {
        super.initListeners()
        mAdapter = MultipleCreditLevelAdapter(beanList, presenter)
        findViewById<RecyclerView>(R.id.view_main).adapter = mAdapter
        findViewById<RecyclerView>(R.id.view_main).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        findViewById<TextView>(R.id.tv_title_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_title_right).setOnClickListener {
            presenter.buryEvent("share", null, null, "clk", presenter.toParamMap(ExtenBean("pos", "信用等级")))
            SharePopup(activity, true, presenter).show()
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than once at creation refreshes the level each time the user returns
        // to this screen.
        presenter.loadCreditLevel()
    }
}
