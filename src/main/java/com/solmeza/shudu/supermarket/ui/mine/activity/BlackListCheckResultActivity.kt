/*
 * Shows the detail for one blacklist result code. initViews logs a landing event, reads the code
 * from the intent (0 if missing) and asks the presenter to load results for it. The presenter
 * responds through showBlackResults, which fills the RecyclerView with a
 * MultipleBlackResultAdapter built from the items and the presenter.
 */
package com.solmeza.shudu.supermarket.ui.mine.activity

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.credit.BlackListResultContract
import com.solmeza.shudu.supermarket.model.bean.MultipleBlackResultBean
import com.solmeza.shudu.supermarket.operatorlogin.BlackListPresenter
import com.solmeza.shudu.supermarket.ui.mine.adapter.MultipleBlackResultAdapter
import kotlinx.android.synthetic.main.activity_blacklist_checkresult.*
import java.util.LinkedHashMap

class BlackListCheckResultActivity : RootActivity<BlackListPresenter>(), BlackListResultContract.View {

    /**
     * Declared nullable, but initViews always sets it from getIntExtra, which returns the default
     * 0 rather than null.
     */
    private var blackResult: Int? = null
    override fun getLayoutId() = R.layout.activity_blacklist_checkresult

    override fun showBlackResults(items: List<MultipleBlackResultBean>?) {
        view_main.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        // A new adapter replaces any earlier one each time results arrive. items may be null.
        view_main.adapter = MultipleBlackResultAdapter(items,presenter)
    }

    override fun onBack() {
        // The base handling runs first, then the screen closes.
        super.onBack()
        finish()
    }

    override fun initInjector() {
        activityComponent.inject(this)
        presenter.attachView(this)
    }

    override fun initViews() {
        super.initViews()
        presenter.buryEvent("blacklist","null","credit_level","landing", LinkedHashMap())

        blackResult = intent.getIntExtra(AppConfig.blacklistResultKey, 0)
        presenter.loadBlackList(blackResult)
        // The left header button also closes the screen.
        ll_left.setOnClickListener { finish() }
    }

}
