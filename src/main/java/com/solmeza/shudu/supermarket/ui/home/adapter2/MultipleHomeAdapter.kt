/*
 * Renders the home screen as one RecyclerView whose rows each take one of six layouts, chosen by
 * the item type of their MultipleHomeBean. The library calls convert for each row, and bindItem
 * branches on the holder's view type to fill a banner carousel, an icon grid, a scrolling text
 * marquee, a two-card section, a hot-loan list or a large-loan section. The first four branches
 * read configBean, the hot-loan branch reads jsdIndexListBean and the large-loan branch reads
 * jsdIndexListMoreBean. Clicks report an event through presenter.bury and open WebViewActivity,
 * LoanDetailActivity or LoginActivity, and two of them first check presenter.getToken(). The grid
 * and both loan lists build a fresh nested adapter each time their row is bound.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2

import android.content.Intent
import android.os.Build
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sunfusheng.marqueeview.MarqueeView
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.extension.handleBannerClick
import com.solmeza.shudu.supermarket.extension.onIconItemClick
import com.solmeza.shudu.supermarket.extension.setDebouncedClickListener
import com.solmeza.shudu.supermarket.extension.setItemClickHandler
import com.solmeza.shudu.supermarket.extension.toParamMap
import com.solmeza.shudu.supermarket.model.bean.ExtenBean
import com.solmeza.shudu.supermarket.model.bean.JsdIndexItemBean
import com.solmeza.shudu.supermarket.model.bean.MultipleHomeBean
import com.solmeza.shudu.supermarket.presenter.HomePresenter
import com.solmeza.shudu.supermarket.ui.home.activity.LoanDetailActivity
import com.solmeza.shudu.supermarket.ui.home.utils.GlideImageLoader
import com.solmeza.shudu.supermarket.ui.loan.activity.WebViewActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.LoginActivity
import com.solmeza.shudu.supermarket.util.ClickGuard

/**
 * 首页recycler adapter
 * 包括轮播swiper、一级入口选项、热搜、产品列表
 */
class MultipleHomeAdapter(list: List<MultipleHomeBean>?,val presenter: HomePresenter)
  :BaseMultiItemQuickAdapter<MultipleHomeBean, BaseViewHolder>(list) {

    /**
     * Page number passed unchanged to presenter.loadJsdIndexList when the user taps "change a
     * batch". Nothing in this class changes it, so code outside must advance it.
     */
    var page: Int? = 0

    /**
     * Maps each item-type constant to the layout the base adapter inflates for rows of that type.
     * A row's type needs a mapping here before it can be bound with the right layout.
     */
    init {
        addItemType(MultipleHomeBean.VERTICAL_SCROLL_IMAGE, R.layout.layout_home_vertical_scroll_image)
        addItemType(MultipleHomeBean.TOP_GRID, R.layout.layout_home_top_grid)
        addItemType(MultipleHomeBean.VERTICAL_SCROLL_TEXT,R.layout.layout_home_vertical_scroll_text)
        addItemType(MultipleHomeBean.LOAN_LIMIT, R.layout.layout_home_limit)
        addItemType(MultipleHomeBean.HOT_LOAN, R.layout.layout_home_hot_loan)
        addItemType(MultipleHomeBean.LARGE_LOAN, R.layout.layout_home_large_loan)
    }

    /**
     * Called by the base adapter for every position it binds. It hands the work to bindItem.
     */
    override fun convert(holder: BaseViewHolder?, bean: MultipleHomeBean?) {
        bindItem(holder, bean)
    }

    /**
     * If holder is null, itemViewType is null, no branch matches and nothing is bound. Each branch
     * looks its views up by id inside the layout that init registered for that type.
     */
    protected fun bindItem(holder: BaseViewHolder?, bean: MultipleHomeBean?) {
        when (holder?.itemViewType) {
            MultipleHomeBean.VERTICAL_SCROLL_IMAGE -> {
                //首页banner
                val list: ArrayList<String?> = ArrayList()
                // Collects picture URLs in indexBanner order, so a banner position is also an
                // index into indexBanner. When indexBanner is null the carousel gets an empty
                // list.
                bean?.configBean?.indexBanner?.forEach {
                    list.add(it.pic)
                }
                holder.getView<Banner>(R.id.vb)
                        .setImageLoader(GlideImageLoader())
                        .setImages(list)
                        .setBannerStyle(BannerConfig.NOT_INDICATOR)
                        .setBannerAnimation(Transformer.FlipVertical)
                        .start()
                // Every click must get past ClickGuard's interval check before anything happens.
                // The click is reported first. With a non-blank token the slide's URL opens, and
                // with a blank token the login screen opens instead.
                holder.getView<Banner>(R.id.vb)
                        .setOnBannerListener(object : OnBannerListener{
                            override fun OnBannerClick(position: Int) {
                                if (ClickGuard.isIntervalElapsed()){
                                    // Reporting comes before the token check, so clicks by
                                    // logged-out users are also recorded with their slide
                                    // position.
                                    presenter.bury("loan_main", "carousel", null, "clk", presenter.toParamMap(ExtenBean("pos", position.toString())))
                                    if(!presenter.getToken().isBlank()){
                                        // The extras tell the web page where it was opened from. A
                                        // tap on the third slide sends pos "2", topic "carousel"
                                        // and an empty entity.
                                        mContext.startActivity(Intent(mContext,WebViewActivity::class.java)
                                                .putExtra(AppConfig.urlKey,bean?.configBean?.indexBanner?.get(position)?.url)
                                                .putExtra(AppConfig.webKey, "loan_main")
                                                .putExtra(AppConfig.webTopicKey, "carousel")
                                                .putExtra(AppConfig.webEntityKey, "")
                                                .putExtra(AppConfig.webPosKey, position.toString())
                                        )
                                    }else{
                                        mContext.startActivity(Intent(mContext,LoginActivity::class.java))
                                    }
                                }
                            }
                        })
            }
            MultipleHomeBean.TOP_GRID -> {
                //一级入口选项
                val data = bean?.configBean?.indexMenu
                // Each bind gets a new grid adapter over indexMenu, which may be null.
                val topGridAdapter = TopGridAdapter(R.layout.item_top_grid, data)
                // The grid has four columns, so eight menu entries lay out as two rows of four.
                holder.getView<RecyclerView>(R.id.rv_top_grid).layoutManager = GridLayoutManager(mContext,4,GridLayoutManager.VERTICAL,false)
                holder.getView<RecyclerView>(R.id.rv_top_grid).adapter = topGridAdapter
                // All handling of icon taps, including navigation, is left to onIconItemClick,
                // which receives the context and presenter.
                topGridAdapter.setItemClickHandler { adapter, view, pos -> onIconItemClick(adapter, view, pos, mContext, presenter) }
            }
            MultipleHomeBean.VERTICAL_SCROLL_TEXT -> {
                //中间垂直滚动条
                val list: MutableList<CharSequence> = java.util.ArrayList()
                // Inside this loop, bean is the lambda's own parameter, an indexAd entry, and it
                // hides the row's bean. Titles are parsed as HTML so that markup in them shows as
                // styled text.
                bean?.configBean?.indexAd?.forEach { bean ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //API level 24
                        list.add(Html.fromHtml(bean.title, Html.FROM_HTML_MODE_LEGACY))
                    } else {
                        list.add(Html.fromHtml(bean.title))
                    }
                }
                // The marquee cycles through the parsed titles in indexAd order.
                holder.getView<MarqueeView>(R.id.marqueeView).startWithList(list)
                // Here bean is the row's MultipleHomeBean again. The marquee position indexes
                // indexAd. An entry with a null or blank URL does nothing on click and is not
                // reported.
                holder.getView<MarqueeView>(R.id.marqueeView).setOnItemClickListener { position, tv ->
                    if(ClickGuard.isIntervalElapsed()){
                        if(!bean?.configBean?.indexAd?.get(position)?.url.isNullOrBlank()){
                            mContext.startActivity(Intent(mContext, WebViewActivity::class.java)
                                    .putExtra(AppConfig.urlKey, bean?.configBean?.indexAd?.get(position)?.url))
                            // The report is sent after the page opens and carries the ad's title
                            // and URL. The topic string is used exactly as written.
                            presenter.bury("loan_main", "brocast", null, "clk", presenter.toParamMap(
                                    ExtenBean("title",  bean?.configBean?.indexAd?.get(position)?.title),
                                    ExtenBean("URL", bean?.configBean?.indexAd?.get(position)?.url)))
                        }
                    }
                }
            }
            MultipleHomeBean.LOAN_LIMIT ->{
                //首页 额度推荐双卡片
                // A card the config does not name stays empty.
                val jsdIndexMiddleBannerBean1 = bean?.configBean?.indexMiddleBanner?.getOrNull(0)
                // getOrNull keeps a short or null indexMiddleBanner list from throwing. With one
                // entry, the second card's bean is null.
                val jsdIndexMiddleBannerBean2 = bean?.configBean?.indexMiddleBanner?.getOrNull(1)
                // setText returns the holder, so the four texts are set as one chain of safe
                // calls.
                holder
                        .setText(R.id.tv_left_top, jsdIndexMiddleBannerBean1?.bannerTitle)
                        ?.setText(R.id.tv_left_bot,jsdIndexMiddleBannerBean1?.tips)
                        ?.setText(R.id.tv_right_top,jsdIndexMiddleBannerBean2?.bannerTitle)
                        ?.setText(R.id.tv_right_bot,jsdIndexMiddleBannerBean2?.tips)
                // centerCrop scales each card background to fill its ImageView, and any overflow
                // is cropped.
                Glide.with(mContext).load(jsdIndexMiddleBannerBean1?.bgPic).centerCrop().into(holder.getView<ImageView>(R.id.iv_middle_left))
                Glide.with(mContext).load(jsdIndexMiddleBannerBean2?.bgPic).centerCrop().into(holder.getView<ImageView>(R.id.iv_middle_right))

                val rlLeft = holder.getView<RelativeLayout>(R.id.rl_left)
                val rlRight = holder.getView<RelativeLayout>(R.id.rl_right)

                // The debounced listener takes the place of the ClickGuard check used elsewhere.
                // handleBannerClick receives the card's bean, which may be null, and the click is
                // reported afterwards with an empty parameter map. The left card always reports
                // "amount_sec".
                rlLeft.setDebouncedClickListener {
                    handleBannerClick(jsdIndexMiddleBannerBean1, mContext)
                    presenter.bury(
                            "loan_main",
                            "amount_sec",
                            null,
                            "clk",
                            mutableMapOf()
                    )
                }

                // The right card follows the same pattern but reports "rec_sec".
                rlRight.setDebouncedClickListener {
                    handleBannerClick(jsdIndexMiddleBannerBean2, mContext)
                    presenter.bury(
                            "loan_main",
                            "rec_sec",
                            null,
                            "clk",
                            mutableMapOf()
                    )
                }
            }

            MultipleHomeBean.HOT_LOAN -> {
                //首页热贷款
                holder.getView<LinearLayout>(R.id.ll_change_a_batch).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // This asks the presenter for `page` with a page size of 10, and the
                        // presenter handles the result. There is no click guard here, so repeated
                        // taps send repeated requests and reports.
                        presenter.loadJsdIndexList(page, 10)
                        presenter.bury("loan_main", "rec_loan_list", "refresh", "clk", mutableMapOf())
                    }
                })
                // A null list is passed straight to the nested adapter.
                val data = bean?.jsdIndexListBean?.list
                val hotLoanAdapter = HomeHotLoanAdapter(R.layout.item_product, data)
                // Hot loans are stacked vertically inside this row.
                holder.getView<RecyclerView>(R.id.rv_hot_loan).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                holder.getView<RecyclerView>(R.id.rv_hot_loan).adapter = hotLoanAdapter
                // The item is read from the nested adapter's own data at the tapped position and
                // cast to JsdIndexItemBean. Its id opens the detail screen. Tapping the third
                // product reports pos "2" along with the product's title.
                hotLoanAdapter.setItemClickHandler { adapter, _, pos ->
                    val item = adapter.data[pos] as JsdIndexItemBean
                    mContext.startActivity(Intent(mContext, LoanDetailActivity::class.java).
                            putExtra(AppConfig.loanDetailIdKey, item.id))
                    presenter.bury("loan_main", "rec_loan_list", null, "clk", presenter.toParamMap(
                            ExtenBean("pos", pos.toString()),
                            ExtenBean("title", item.title)
                    ))
}
            }

            MultipleHomeBean.LARGE_LOAN -> {
                //首页大图广告
                holder.setText(R.id.tv_title,bean?.jsdIndexListMoreBean?.title)
                // The single banner is loaded from bannerInfo.pic and shown without cropping
                // options.
                val ivBanner = holder.getView<ImageView>(R.id.iv_banner)
                Glide.with(mContext).load(bean?.jsdIndexListMoreBean?.bannerInfo?.pic).into(ivBanner)
                // This click is reported before the login check, always with pos "0" because the
                // section has one banner. Then, as with the carousel, a blank token leads to login
                // instead of the web page.
                ivBanner.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        presenter.bury("loan_main", "large_loan", "banner", "clk", presenter.toParamMap(
                                ExtenBean("pos", "0"),
                                ExtenBean("title", bean?.jsdIndexListMoreBean?.title)
                        ))
                        if(!presenter.getToken().isBlank()){
                            mContext.startActivity(Intent(mContext,WebViewActivity::class.java)
                                    .putExtra(AppConfig.urlKey, bean?.jsdIndexListMoreBean?.bannerInfo?.url)
                                    .putExtra(AppConfig.webKey, "loan_main")
                                    .putExtra(AppConfig.webTopicKey, "large_loan")
                                    .putExtra(AppConfig.webEntityKey, "banner")
                                    .putExtra(AppConfig.webPosKey, "0"))
                        }else{
                            mContext.startActivity(Intent(mContext, LoginActivity::class.java))
                        }
                    }
                })
                // Large-loan items scroll horizontally within the row.
                holder.getView<RecyclerView>(R.id.rv_large_loan).layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
                val data = bean?.jsdIndexListMoreBean?.list
                // The adapter gets the same list object that its click handler indexes.
                val loanAdapter = LargeLoanAdapter(R.layout.item_home_large_loan, data)
                holder.getView<RecyclerView>(R.id.rv_large_loan).adapter = loanAdapter
                // The tapped item is looked up in jsdIndexListMoreBean.list instead of the
                // adapter's data. Its id opens the detail screen, and the position and title are
                // reported.
                loanAdapter.setItemClickHandler { _, _, pos ->
                    mContext.startActivity(Intent(mContext, LoanDetailActivity::class.java).
                            putExtra(AppConfig.loanDetailIdKey, bean?.jsdIndexListMoreBean?.list?.get(pos)?.id))
                    presenter.bury("loan_main", "large_loan_list", null, "clk", presenter.toParamMap(
                            ExtenBean("pos", pos.toString()),
                            ExtenBean("title", bean?.jsdIndexListMoreBean?.list?.get(pos)?.title)
                    ))
                }
            }
        }
    }
}
