/*
 * Shows the service page as a vertical RecyclerView whose rows come from a list the presenter
 * builds, with the top grid pinned as a clickable header. initViews builds the list and the
 * adapter, adds the header decoration and then asks the presenter to load extra services. The
 * presenter answers through showMultipleJsdServices, which writes into the third list entry and
 * refreshes that row. showIcon binds the floating bee icon, which is reloaded each time the page
 * is shown again.
 */
package com.solmeza.shudu.supermarket.ui.service.fragment

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.RootFragment
import com.solmeza.shudu.supermarket.base.contract.MultipleJsdContract
import com.solmeza.shudu.supermarket.extension.bindServiceBeeIcon
import com.solmeza.shudu.supermarket.extension.handleServiceIconClick
import com.solmeza.shudu.supermarket.model.bean.IconBean
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.MultipleJsdServiceBean
import com.solmeza.shudu.supermarket.model.bean.MultipleServiceBean
import com.solmeza.shudu.supermarket.home.ServiceListPresenter
import com.solmeza.shudu.supermarket.ui.service.adapter.MultipleServiceAdapter
import kotlinx.android.synthetic.main.fragment_service.*

class ServiceFragment : RootFragment<ServiceListPresenter>(), MultipleJsdContract.MultipleJsdView {

    // Index 2 is used both for the list entry and for the adapter row, so the third entry must be
    // the row that displays these services. If serviceList is null, the data is dropped but row 2
    // is still refreshed.
    override fun showMultipleJsdServices(multipleJsdServiceBeanList: List<MultipleJsdServiceBean>?) {
        serviceList?.get(2)?.let {
            it.multipleJsdServiceBeanList = multipleJsdServiceBeanList
        }
        mAdapter.notifyItemChanged(2)
    }

    // Assigned once in initViews and handed to the adapter there; showMultipleJsdServices later
    // changes its entries in place.
    private var serviceList: List<MultipleServiceBean>? = null
    lateinit var mAdapter: MultipleServiceAdapter

    override fun initPresenter() {
        getPresenterFactory().inject(this)
        mPresenter.attachView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_service
    }

    override fun initViews() {
        super.initViews()
        mPresenter.trackEvent("discover", null, null, "landing", mutableMapOf())
        tv_title.text = "服务"
        iv_title_left.visibility = View.GONE
        mPresenter.buildServiceList().run {
            serviceList = this
        }
        // Built only after serviceList is assigned, so the adapter receives the presenter's list
        // rather than null.
        mAdapter = MultipleServiceAdapter(serviceList, mPresenter)
        view_main.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        view_main.adapter = mAdapter
        // The config is fetched once here, and the header listener keeps this list reference.
        var serviceMenu: MutableList<IconBean>? = mPresenter.getConfig()?.serviceMenu
        // Clicks on the pinned top grid header open the matching service menu entry
        val pinnedHeaderDecoration = PinnedHeaderItemDecoration.Builder(MultipleServiceBean.TOP_GRID).enableDivider(false).setClickIds(R.id.item0, R.id.item1, R.id.item2, R.id.item3).setHeaderClickListener(object : com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter() {
            override fun onHeaderClick(view: View?, id: Int, position: Int) {
                // Each click id maps to the menu entry at the same index. For example, tapping
                // item2 passes serviceMenu[2] and index 2 to handleServiceIconClick; the position
                // argument is not used.
                when (id) {
                    R.id.item0 -> {
                        val beanItem0 = serviceMenu?.get(0) as IconBean
                        this@ServiceFragment.handleServiceIconClick(beanItem0, mContext, mPresenter, 0)
                    }
                    R.id.item1 -> {
                        val beanItem1 = serviceMenu?.get(1) as IconBean
                        this@ServiceFragment.handleServiceIconClick(beanItem1, mContext, mPresenter, 1)
                    }
                    R.id.item2 -> {
                        val beanItem2 = serviceMenu?.get(2) as IconBean
                        this@ServiceFragment.handleServiceIconClick(beanItem2, mContext, mPresenter, 2)
                    }
                    R.id.item3 -> {
                        val beanItem3 = serviceMenu?.get(3) as IconBean
                        this@ServiceFragment.handleServiceIconClick(beanItem3, mContext, mPresenter, 3)
                    }
                }
            }
        }).create()
        view_main.addItemDecoration(pinnedHeaderDecoration)
        // Called last so that mAdapter is already initialised when the presenter calls back into
        // showMultipleJsdServices.
        mPresenter.loadJsdServiceList()
    }


    override fun showIcon(showBee: IconShowBee?) {
        // The current title text is passed as the page label, so this relies on initViews having
        // set it.
        bindServiceBeeIcon(showBee, mContext, ll_bee_icon, iv_bee_top, marqueeViewBee, tv_title.text.toString(), mPresenter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reload the floating bee icon whenever the page becomes visible again
        if (!hidden) {
            mPresenter.loadShowBee(AppConfig.pageService)
        }
    }
}
