/*
 * Shows a service screen list with three kinds of rows: an image carousel, a four-column icon
 * grid, and a vertical list of entries. The init block maps each row type to its own layout.
 * convert picks a branch by the holder's view type and builds that row from one item: the banner
 * from configBean.serviceBanner, the grid from configBean.serviceMenu, and the list from
 * multipleJsdServiceBeanList. The shared presenter records tracking events for banner and list
 * clicks, and the banner also uses it to check the token. Banner clicks open a web page, or the
 * login screen when the token is blank, and list clicks open the entry's detail screen.
 */
package com.solmeza.shudu.supermarket.ui.service.adapter

import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.extension.onIconItemClick
import com.solmeza.shudu.supermarket.extension.setItemClickHandler
import com.solmeza.shudu.supermarket.extension.toParamMap
import com.solmeza.shudu.supermarket.model.bean.ExtenBean
import com.solmeza.shudu.supermarket.model.bean.MultipleJsdServiceBean
import com.solmeza.shudu.supermarket.model.bean.MultipleServiceBean
import com.solmeza.shudu.supermarket.home.ServiceListPresenter
import com.solmeza.shudu.supermarket.ui.home.utils.GlideImageLoader
import com.solmeza.shudu.supermarket.ui.loan.activity.WebViewActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.LoginActivity
import com.solmeza.shudu.supermarket.ui.service.activity.ServiceDetailActivity
import com.solmeza.shudu.supermarket.util.ClickGuard

/**
 * The presenter is kept so click handlers can send tracking events, build their parameter maps and
 * read the login token.
 */
class MultipleServiceAdapter(list: List<MultipleServiceBean>?, val presenter: ServiceListPresenter) :
        BaseMultiItemQuickAdapter<MultipleServiceBean, BaseViewHolder>(list) {

    /**
     * BaseMultiItemQuickAdapter inflates the layout registered here for each item's type, so a row
     * with an unregistered type has no layout.
     */
    init {
        addItemType(MultipleServiceBean.Banner, R.layout.layout_service_horizontal_banner)
        addItemType(MultipleServiceBean.TOP_GRID, R.layout.layout_service_top_grid)
        addItemType(MultipleServiceBean.BOTTOM_LIST, R.layout.layout_service_bottom_list)
    }

    /**
     * Each bind builds a fresh banner setup or nested adapter for the row, so rebinding a row
     * replaces what it showed before.
     */
    override fun convert(helper: BaseViewHolder?, item: MultipleServiceBean?) {
        if (helper?.itemViewType == MultipleServiceBean.Banner) {
            val banner = helper.getView<Banner>(R.id.vb)
            // Null pictures are kept so that banner index i still matches serviceBanner[i]. If
            // serviceBanner is null, the banner starts with no images.
            val urlList = arrayListOf<String?>()
            item?.configBean?.serviceBanner?.run{
                this.forEach{
                    urlList.add(it.pic)
                }
            }
            // The image loader and images must be set before start(), because start() begins
            // showing pages from what was set.
            banner.setImageLoader(GlideImageLoader())
                    .setImages(urlList)
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    .setBannerAnimation(Transformer.Default)
                    .start()
            // it is the clicked page index. Because urlList was built in serviceBanner order,
            // serviceBanner[it] is the entry the user saw.
            banner.setOnBannerListener(OnBannerListener {
                if(ClickGuard.isIntervalElapsed()){
                    // The event is sent before the token check, so clicks are counted whether or
                    // not the user is logged in.
                    presenter.trackEvent("discover", "banner", null, "clk", presenter.toParamMap(
                            ExtenBean("pos", it.toString()),
                            ExtenBean("url", item?.configBean?.serviceBanner?.get(it)?.url)))
                    // Only a logged-in user may open the banner page
                    if (presenter.getToken().isNotBlank()) {
                        // Besides the URL, the web page receives tracking context: source
                        // "discover", topic "banner", a blank entity and the page index.
                        mContext.startActivity(Intent(mContext, WebViewActivity::class.java)
                                .putExtra(AppConfig.urlKey, item?.configBean?.serviceBanner?.get(it)?.url)
                                .putExtra(AppConfig.webKey, "discover")
                                .putExtra(AppConfig.webTopicKey, "banner")
                                .putExtra(AppConfig.webEntityKey, "")
                                .putExtra(AppConfig.webPosKey, it.toString())
                        )
                    } else {
                        mContext.startActivity(Intent(mContext, LoginActivity::class.java))
                    }
                }
            })
        } else if (helper?.itemViewType == MultipleServiceBean.TOP_GRID) {
            val topGridRV = helper.getView<RecyclerView>(R.id.rv_top_grid)
            // serviceMenu is passed as is, so a null menu gives an empty grid.
            val topGridAdapter = TopGridAdapter(R.layout.item_top_grid, item?.configBean?.serviceMenu)
            // With 4 columns, 6 icons fill one row of four and then a second row of two.
            topGridRV.layoutManager = GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false)
            topGridRV.adapter = topGridAdapter
            topGridAdapter.setItemClickHandler { adapter, view, position ->
                this@MultipleServiceAdapter.onIconItemClick(adapter, view, position, mContext, presenter)
            }
        } else if (helper?.itemViewType == MultipleServiceBean.BOTTOM_LIST) {
            val bottomListRV = helper.getView<RecyclerView>(R.id.rv_bottom_list)
            // Each entry is copied with its row type chosen from isLarge. "1" gives LARGE, and any
            // other value, including null, gives SMALL. The source entries stay unchanged.
            val list = arrayListOf<MultipleJsdServiceBean>()
            item?.multipleJsdServiceBeanList?.run {
                this.forEach {
                    if (it.isLarge == "1") {
                        list.add(it.copy(mItemType = MultipleJsdServiceBean.LARGE))
                    } else {
                        list.add(it.copy(mItemType = MultipleJsdServiceBean.SMALL))
                    }
                }
            }
            val multipleBottomListAdapter = MultipleBottomListAdapter(list)
            bottomListRV.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            bottomListRV.adapter = multipleBottomListAdapter
            // position indexes the original multipleJsdServiceBeanList. This is valid because the
            // copied list holds exactly one entry per source entry, in the same order.
            multipleBottomListAdapter.setItemClickHandler { _, _, position ->
                mContext.startActivity(Intent(mContext, ServiceDetailActivity::class.java)
                        .putExtra(AppConfig.serviceDetailIdKey, item?.multipleJsdServiceBeanList?.get(position)?.id))
                // pos is the zero-based row index, and the title is read from the same source
                // entry that gave the detail id.
                presenter.trackEvent("discover", null, "article", "clk", presenter.toParamMap(
                        ExtenBean("pos", position.toString()),
                        ExtenBean("title", item?.multipleJsdServiceBeanList?.get(position)?.title)))
            }

        }
    }
}
