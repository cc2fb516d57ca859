/*
 * Shows a vertical list made of a top circle row and a bottom grid of text-icon items, and
 * animates a circular progress bar whenever the fragment is shown again. attachPresenter injects
 * the presenter and binds it to this view. initViews wires the city picker button and fills the
 * list from buildBeanList. onHiddenChanged resets the bar when the fragment is hidden and animates
 * it when it is shown.
 */
package com.solmeza.shudu.supermarket.ui.deprecated.fragment

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager

import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.base.RootFragment
import com.solmeza.shudu.supermarket.base.contract.main.IndexContractView
import com.solmeza.shudu.supermarket.extension.buildTextIconListFromFragment
import com.solmeza.shudu.supermarket.injection.presenter.IndexPresenter
import com.solmeza.shudu.supermarket.model.bean.MultipleChaoHaoDaiBean
import com.solmeza.shudu.supermarket.ui.deprecated.adapter.MultipleHomeAdapter
import com.solmeza.shudu.supermarket.ui.home.activity.CityActivity
import kotlinx.android.synthetic.main.fragment_chao_hao_dai.*

class ChaoHaoDaiFragment : RootFragment<IndexPresenter>(),IndexContractView {
    // Injection has to run first, because the presenter that attachView is called on is supplied
    // by the injection.
    override fun attachPresenter() {
        fragmentComponent.inject(this)
        presenter.attachView(this)
    }

    override fun initViews() {
        super.initViews()
        ll_left.setOnClickListener {
            startActivity(Intent(activity,CityActivity::class.java))
        }
        // The adapter gets the row list once here, and nothing in this class refreshes it later.
        val adapter = MultipleHomeAdapter(buildBeanList())
        val manager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        view_main.adapter = adapter
        view_main.layoutManager = manager


    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_chao_hao_dai
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // When hidden, the bar is set back to 0 and its animation cleared, so each time the fragment
    // is shown the bar animates from zero up to 65 again.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            circular_progressbar.progress = 0f
            circular_progressbar.clearAnimation()
        }else{
            circular_progressbar.setProgressWithAnimation(65f)
        }

    }
    // Always returns exactly two rows in this order: the TOP_CIRCLE row first, then the BOT row.
    // Only the BOT row carries text-icon items, built from the two text and icon array resources.
    fun buildBeanList():MutableList<MultipleChaoHaoDaiBean>{
        var beans = mutableListOf<MultipleChaoHaoDaiBean>()
        var topCircleBean = MultipleChaoHaoDaiBean(MultipleChaoHaoDaiBean.TOP_CIRCLE)
        beans.add(topCircleBean)
        var botBean = MultipleChaoHaoDaiBean(MultipleChaoHaoDaiBean.BOT)
        botBean.mTextIconBeans = buildTextIconListFromFragment(this,mContext, R.array.home_bottom_grid_text, R.array.home_bottom_grid_icon)
        beans.add(botBean)
        return beans
    }

}
