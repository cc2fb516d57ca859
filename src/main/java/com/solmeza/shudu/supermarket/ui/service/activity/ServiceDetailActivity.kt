/*
 * Shows one service article. initViews sets up the title bar, the share button and a vertical list
 * backed by items, then asks the presenter for the article whose id came in the intent and for the
 * bee icon. The presenter answers through showServiceDetail, which appends the article twice to
 * items and fills the bottom bar, and through showIcon. initInjector must run before anything
 * touches presenter, and mAdapter must exist before showServiceDetail calls notifyDataSetChanged.
 * Tapping the bottom bar sends a logged-out user to LoginActivity and a logged-in one to
 * WebViewActivity with the footer link.
 */
package com.solmeza.shudu.supermarket.ui.service.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.sunfusheng.marqueeview.MarqueeView
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.MultipleServiceDetailContract
import com.solmeza.shudu.supermarket.extension.bindServiceDetailBeeIcon
import com.solmeza.shudu.supermarket.extension.setDebouncedClickListener
import com.solmeza.shudu.supermarket.extension.toParamMap
import com.solmeza.shudu.supermarket.home.ServiceDetailPresenter
import com.solmeza.shudu.supermarket.model.bean.ExtenBean
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.MultipleServiceDetailBean
import com.solmeza.shudu.supermarket.ui.loan.activity.WebViewActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.LoginActivity
import com.solmeza.shudu.supermarket.ui.service.adapter.MultipleServiceDetailAdapter
import com.solmeza.shudu.supermarket.widgit.SharePopup

class ServiceDetailActivity : RootActivity<ServiceDetailPresenter>(), MultipleServiceDetailContract.MultipleServiceDetailView {

    /**
     * Set in initViews; because it is lateinit, reading it before then throws.
     */
    lateinit var mAdapter: MultipleServiceDetailAdapter

    private val layoutId: Int = R.layout.activity_service_detail

    /**
     * The same list instance is handed to MultipleServiceDetailAdapter, so adding to it and then
     * calling notifyDataSetChanged is how rows appear; each showServiceDetail call adds two more
     * rows.
     */
    private val items = mutableListOf<MultipleServiceDetailBean?>()


    override fun showIcon(bee: IconShowBee?) {

        // The title passed along is whatever tv_title shows at call time, normally the text set in
        // initViews.
        bindServiceDetailBeeIcon(bee, activity, findViewById(R.id.ll_bee_icon)
                , findViewById(R.id.iv_bee_top),
                findViewById<MarqueeView>(R.id.marqueeViewBee),
                findViewById<TextView>(R.id.tv_title).text.toString(), presenter)

    }


    override fun showServiceDetail(bean: MultipleServiceDetailBean?) {

        presenter.trackEvent("discover", null, "article",
                "landing",
                extenInfo = presenter.toParamMap(ExtenBean("title", bean?.title)))

        // The same bean is shown twice: once as the header item, once as the body item
        items.add(bean?.copy(mItemType = MultipleServiceDetailBean.TOP))
        items.add(bean?.copy(mItemType = MultipleServiceDetailBean.BOT))

        Glide.with(this).load(bean?.footImg).centerCrop().into(findViewById<ImageView>(R.id.iv_bot_left))
        findViewById<TextView>(R.id.tv_bot1).text = bean?.footTitle
        findViewById<TextView>(R.id.tv_bot2).text = bean?.footTxt1
        findViewById<TextView>(R.id.tv_bot3).text = bean?.footTxt2

        // The bottom bar stays hidden until an article arrives.
        findViewById<RelativeLayout>(R.id.rl_bot).visibility = View.VISIBLE


        findViewById<RelativeLayout>(R.id.rl_bot).setDebouncedClickListener({

            presenter.trackEvent("discover", "", "article",
                    "clk", extenInfo = presenter.toParamMap(ExtenBean("title", bean?.footTitle), ExtenBean("pos", bean?.title)))

            // A blank token counts as logged out.
            if (presenter.getToken().isBlank()) {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            } else {
                // The extras tag the web page as an article in the loan_application topic, with
                // the article title as its position, alongside the footer link to open.
                activity.startActivity(Intent(activity, WebViewActivity::class.java)
                        .putExtra(AppConfig.urlKey, bean?.footLink)
                        .putExtra(AppConfig.webKey, "article")
                        .putExtra(AppConfig.webTopicKey, "loan_application")
                        .putExtra(AppConfig.webPosKey, bean?.title)
                )
            }


        })

        mAdapter.notifyDataSetChanged()
    }


    override fun initInjector() {
        activityComponent.inject(this)
        // Attaching the view here lets the presenter call showServiceDetail and showIcon back on
        // this activity.
        presenter.attachView(this)
    }

    override fun getLayoutId(): Int = layoutId

    override fun initViews() {
        super.initViews()

        findViewById<TextView>(R.id.tv_title).text = "详情"
        findViewById<TextView>(R.id.tv_title_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_title_right).setOnClickListener {
            presenter.trackEvent("share", null, null
                    , "clk", extenInfo = presenter.toParamMap(ExtenBean("pos", "帖子详情")))
            SharePopup(activity, false, presenter).show()
        }


        findViewById<RecyclerView>(R.id.view_main).layoutManager = LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false)

        mAdapter = MultipleServiceDetailAdapter(items)

        findViewById<RecyclerView>(R.id.view_main).adapter = mAdapter


        // With no id extra, the fallback "-1" is used, so loadServiceDetail receives -1.
        var infoId = intent.getStringExtra(AppConfig.serviceDetailIdKey) ?: "-1"

        presenter.loadServiceDetail(infoId.toInt())
        presenter.loadShowBee(AppConfig.pageIndex)
    }


}
