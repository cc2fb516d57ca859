/*
 * Shows one loan product's detail as a list and sends its apply button either to a web page or to
 * login. initViews builds the adapter over the shared items list and requests the detail by the id
 * passed in the intent. When showLoanDetail receives the bean, it fills the list, sets the title,
 * wires the apply button and requests the bee icon, which arrives through showIcon. Tracking calls
 * to the presenter carry the title field on landing, apply, share and destroy.
 */
package com.solmeza.shudu.supermarket.ui.home.activity

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.creditx.xbehavior.sdk.ActionName
import com.creditx.xbehavior.sdk.CreditXAgent
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.query.LoanDetailContract
import com.solmeza.shudu.supermarket.extension.bindLoanDetailBeeIcon
import com.solmeza.shudu.supermarket.extension.setDebouncedClickListener
import com.solmeza.shudu.supermarket.extension.toParamMap
import com.solmeza.shudu.supermarket.model.bean.ExtenBean
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.MultipleLoanDetailBean
import com.solmeza.shudu.supermarket.model.prefs.ImplPreferencesHelper
import com.solmeza.shudu.supermarket.presenter.LoanDetailPresenter
import com.solmeza.shudu.supermarket.ui.home.adapter2.MultipleLoanDetailAdapter
import com.solmeza.shudu.supermarket.ui.loan.activity.WebViewActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.LoginActivity
import com.solmeza.shudu.supermarket.util.ChannelUtil
import com.solmeza.shudu.supermarket.util.VisitorIdUtil
import com.solmeza.shudu.supermarket.widgit.SharePopup
import kotlinx.android.synthetic.main.activity_loan_detail.*

class LoanDetailActivity : RootActivity<LoanDetailPresenter>(), LoanDetailContract.View {
    // Assigned only in initViews, so showLoanDetail must not run before initViews or reading it
    // throws.
    lateinit var mAdapter: MultipleLoanDetailAdapter
    override fun getLayoutId() = R.layout.activity_loan_detail
    // Null until showLoanDetail runs; showIcon passes title.toString(), which in Kotlin yields the
    // text "null" while unset.
    private var title: String? = null
    // The adapter holds this same list, so rows added here appear after notifyDataSetChanged.
    // Nothing clears it, so a second detail would append three more rows.
    private var items: MutableList<MultipleLoanDetailBean?> = ArrayList()
    // Sent as text in the apply tracking event, for example "-1" while unchanged.
    private var amount = -1
    private var period = -1
    override fun showIcon(bee: IconShowBee?) {
        bindLoanDetailBeeIcon(bee, activity, ll_bee_icon, iv_bee_top, marqueeViewBee, title.toString(), mPresenter)
    }

    override fun initInjector() {
        activityComponent.inject(this)
        mPresenter.attachView(this)
    }

    override fun showLoanDetail(bean: MultipleLoanDetailBean?) {
        // Each row is a copy of the one bean tagged with a row type, and the add order is the
        // display order: top info, mid horizontal, bottom. A null bean adds three null rows.
        items.add(bean?.copy(MultipleLoanDetailBean.TOP_INFO))
        items.add(bean?.copy(MultipleLoanDetailBean.MID_HORIZONTAL))
        items.add(bean?.copy(MultipleLoanDetailBean.BOT))
        mAdapter.notifyDataSetChanged()
        title = bean?.title
        tv_title.text = title
        mPresenter.track("loan", "product_detail", null, "landing",
                mPresenter.toParamMap(ExtenBean("title", bean?.title)))
        // The listener captures this bean, so the URL it builds always comes from the detail shown
        // here.
        btn_apply.setDebouncedClickListener {
            mPresenter.track("loan", "product_detail", "apply", "clk",
                    mPresenter.toParamMap(
                            ExtenBean("title", bean?.title),
                            ExtenBean("amount", "$amount"),
                            ExtenBean("period", "$period"))
            )
            // A non-blank token opens the web page, while a blank one goes to LoginActivity
            // instead.
            if (!mPresenter.getToken().isBlank()) {
                CreditXAgent.onClick(ActionName.Click.LOAN_INDEX_LOAN_CLICKED)
                val intent = Intent(activity, WebViewActivity::class.java)
                if (bean?.isUnionLogin == 1) {
                    // Parameters start with "&" and are appended straight to bean.url, so that URL
                    // must already carry a query string.
                    val params = "&visitor_id=${VisitorIdUtil.getVisitorId(App.instance)}&token=${mPresenter.getToken()}&os_type=1&id=${bean.id}&title=${bean.title}&channel_id=${ChannelUtil.getChannel(App.instance)}"
                    intent.putExtra(AppConfig.urlKey, "${bean.url}$params")
                            .putExtra(AppConfig.webTopicKey, "union_application")
                } else {
                    var finalName = bean?.title
                    // Cuts the title at the first hyphen, so "中腾信-A" becomes "中腾信". With no hyphen
                    // indexOf is -1 and the name is kept. A null title stays null through the safe
                    // calls.
                    if (finalName?.indexOf("-") != -1) {
                        finalName = finalName?.substring(0, finalName.indexOf("-"))
                    }
                    // Only this product name with showBee == 1 uses showBeeUrl with token,
                    // visitor, channel, saved city (empty if none) and title. Every other case
                    // passes bean.url unchanged.
                    if (finalName.equals("中腾信")) {
                        if (bean?.showBee == 1)
                            intent.putExtra(AppConfig.urlKey, "${bean?.showBeeUrl}?token=${mPresenter.getToken()}" +
                                    "&visitor_id=${VisitorIdUtil.getVisitorId(App.instance)}" +
                                    "&channel_id=${ChannelUtil.getChannel(App.instance)}" +
                                    "&city=${App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString(AppConfig.cityKey, "")}" +
                                    "&title=${bean?.title}")
                                    .putExtra(AppConfig.webTopicKey, "loan_application")
                        else
                            intent.putExtra(AppConfig.urlKey, bean?.url).putExtra(AppConfig.webTopicKey, "loan_application")
                    } else intent.putExtra(AppConfig.urlKey, bean?.url).putExtra(AppConfig.webTopicKey, "loan_application")
                }
                // Set on every branch, after the URL and topic extras.
                intent.putExtra(AppConfig.webKey, "loan")
                activity.startActivity(intent)
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
        // Requested after title is set, so showIcon receives the product title.
        mPresenter.loadIconShowBee(AppConfig.pageLoanInfo)
    }

    override fun initViews() {
        super.initViews()
        findViewById<View>(R.id.title_bar).background = resources.getDrawable(R.drawable.shape_loan_detail_title_bg)
        tv_title_right.visibility = View.VISIBLE
        tv_title_right.setOnClickListener {
            mPresenter.track("share", null, null, "clk", mPresenter.toParamMap(ExtenBean("pos", "贷款详情")))
            mPresenter.track("loan", "product_detail", "share", "clk",
                    mPresenter.toParamMap(ExtenBean("title", title)))
            SharePopup(activity, true, mPresenter).show()
        }
        mAdapter = MultipleLoanDetailAdapter(items)
        view_main.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        view_main.adapter = mAdapter
        // With -1 as the missing-id default, no detail is loaded and the list stays empty.
        val id = intent.getIntExtra(AppConfig.loanDetailIdKey, -1)
        if (id != -1) {
            mPresenter.loadLoanDetail(id)
        }
    }

    override fun onDestroy() {
        // Uses bury rather than track. The title is still null here if no detail ever arrived.
        mPresenter.bury("loan", "product_detail", "back", "clk",
                mPresenter.toParamMap(ExtenBean("title", title)))
        super.onDestroy()
    }
}
