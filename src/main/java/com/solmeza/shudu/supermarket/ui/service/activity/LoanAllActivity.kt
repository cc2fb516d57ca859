/*
 * Shows a three-column grid of loan entries for one category. A tapped entry opens in a web view
 * when a token is present, and the login screen otherwise. initViews records a landing event, asks
 * for the floating icon, and creates the adapter around the items list. Only after that does it
 * request categories, using the list id from the launching intent. Results reach
 * showJsdIndexItems, which appends them to items and notifies the adapter. Entries are never
 * cleared, so repeated results add up.
 */
package com.solmeza.shudu.supermarket.ui.service.activity

import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sunfusheng.marqueeview.MarqueeView
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.JsdServiceContract
import com.solmeza.shudu.supermarket.extension.bindLoanAllBeeIcon
import com.solmeza.shudu.supermarket.extension.setItemClickHandler
import com.solmeza.shudu.supermarket.extension.toParamMap
import com.solmeza.shudu.supermarket.model.bean.ExtenBean
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.JsdIndexItemBean
import com.solmeza.shudu.supermarket.home.HomePresenter
import com.solmeza.shudu.supermarket.ui.loan.activity.WebViewActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.LoginActivity
import com.solmeza.shudu.supermarket.ui.service.adapter.LoanAllAdapter

/**
 * Description : 全部借钱
 */
class LoanAllActivity : RootActivity<HomePresenter>(), JsdServiceContract.JsdServiceView {
    override fun showIcon(bee: IconShowBee?) {
        bindLoanAllBeeIcon(bee, mContext,
            findViewById<LinearLayout>(R.id.ll_bee_icon),findViewById<ImageView>(R.id.iv_bee_top),findViewById<MarqueeView>(R.id.marqueeViewBee),findViewById<TextView>(R.id.tv_title).text.toString(), presenter)
    }

    /**
     * Null until initViews, so a notify before then is skipped by the safe call.
     */
    private var adapter: LoanAllAdapter? = null
    /**
     * Handed to the adapter's constructor. It is only ever appended to.
     */
    private val items: MutableList<JsdIndexItemBean> = mutableListOf()
    override fun showJsdIndexItems(list: List<JsdIndexItemBean>?) {
        // A null list adds nothing, but the adapter is still notified.
        list?.forEach {
            items.add(it)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_service_loan_all
    }

    override fun initInjector() {
        activityComponent.inject(this)
        // Injection must come first, since presenter is used on the next line.
        presenter.attachView(this)
    }

    override fun initViews() {
        super.initViews()
        presenter.trackEvent( "loan_full", null, null, "landing", mutableMapOf())
        presenter.loadShowBee(AppConfig.pageDkdq)
        // Three columns, vertical, not reversed.
        findViewById<RecyclerView>(R.id.view_main).layoutManager =
            GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false)
        adapter = LoanAllAdapter(
            R.layout.item_service_loan_all,
            items
        )
        findViewById<RecyclerView>(R.id.view_main).adapter = adapter
        adapter?.setItemClickHandler { adapter, view, position ->
            if (!presenter.getToken().isNullOrBlank()) {
                // The position indexes the adapter's data, which is cast to JsdIndexItemBean.
                val bean = adapter.data[position] as JsdIndexItemBean
                val intent = Intent(mContext, WebViewActivity::class.java)
                // The position is sent as a string, so the third cell sends "2".
                intent.putExtra(AppConfig.urlKey, bean.url).putExtra(AppConfig.webKey, "loan_full")
                    .putExtra(AppConfig.webPosKey, position.toString())
                mContext.startActivity(intent)
                // The click event carries the position and title as two key-value pairs.
                presenter.trackEvent( "loan_full", "rec_loan_list", null, "clk",presenter.toParamMap(ExtenBean("pos",position.toString()),ExtenBean("title",bean.title )))

            } else {
                // No click event is recorded for a user who is not logged in.
                mContext.startActivity(Intent(mContext, LoginActivity::class.java))
            }

        }
        val listId = intent.getStringExtra(AppConfig.listIdKey)
        // A missing or blank id skips loading, so the grid stays empty. A non-numeric id makes
        // parseInt throw NumberFormatException.
        if (!listId.isNullOrBlank()) {
            presenter.loadCategories(Integer.parseInt(listId), 0, null, null)
        }
    }
}
