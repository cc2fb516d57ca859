/*
 * Deprecated home-page list with two row kinds: a top row holding a half-circle progress bar and a
 * bottom row holding a horizontal strip built with BotAdapter. The init block ties each type
 * constant to its layout, and convert picks a branch by the holder's view type. Taps in either row
 * only start other activities; nothing is passed back into the adapter.
 */
package com.solmeza.shudu.supermarket.ui.deprecated.adapter

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.extension.setDebouncedClickListener
import com.solmeza.shudu.supermarket.model.bean.MultipleChaoHaoDaiBean
import com.solmeza.shudu.supermarket.ui.deprecated.activity.InfoCompleteActivity
import com.solmeza.shudu.supermarket.ui.home.activity.BillDetailActivity
import com.solmeza.shudu.supermarket.ui.home.activity.LoanListActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.CreditLevelActivity
import com.solmeza.shudu.supermarket.widgit.HalfCircleProgressBar

/**
 * 首页
 * @deprecated("抛弃")
 */
@Deprecated("banner简介bot")
class MultipleHomeAdapter(data: MutableList<MultipleChaoHaoDaiBean>?)
    : BaseMultiItemQuickAdapter<MultipleChaoHaoDaiBean,BaseViewHolder>(data) {

    init {
        // Every item's type should be one of these two constants, because convert binds nothing
        // for any other type.
        addItemType(MultipleChaoHaoDaiBean.TOP_CIRCLE, R.layout.layout_home_top)
        addItemType(MultipleChaoHaoDaiBean.BOT, R.layout.layout_home_bot)
    }
    override fun convert(holder: BaseViewHolder?, item: MultipleChaoHaoDaiBean?) {
        // With a null holder this is null, which matches neither constant, so nothing is bound.
        val itemViewType = holder?.itemViewType
        if (itemViewType == MultipleChaoHaoDaiBean.TOP_CIRCLE) {
            val circularProgressBar = holder.getView<HalfCircleProgressBar>(com.shudu.chaoshi.R.id.circular_progressbar)
            // The 65 is a fixed value, not taken from item, and is set again on every bind of this
            // row.
            circularProgressBar.setProgressWithAnimation(65f)
            holder.getView<View>(R.id.rl).setDebouncedClickListener {
                val intent = Intent(mContext, InfoCompleteActivity::class.java)
                mContext.startActivity(intent)
            }
        }else if(itemViewType == MultipleChaoHaoDaiBean.BOT ){
            val rv = holder.getView<RecyclerView>(R.id.rv_home_bot)
            // A new BotAdapter is built on every bind from this item's mTextIconBeans; item!!
            // throws if item is null.
            val botAdapter = BotAdapter(R.layout.item_chao_hao_dai_bot_grid,item!!.mTextIconBeans)
            rv.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
            rv.adapter = botAdapter

            botAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    // The action depends on cell order in mTextIconBeans: position 0 opens
                    // LoanListActivity, 1 CreditLevelActivity, 2 BillDetailActivity, and a fourth
                    // cell at position 3 does nothing.
                    when (position) {
                        0 -> mContext.startActivity(Intent(mContext, LoanListActivity::class.java))
                        1 -> mContext.startActivity(Intent(mContext, CreditLevelActivity::class.java))
                        2 -> mContext.startActivity(Intent(mContext, BillDetailActivity::class.java))
                        else -> {}
                    }
                }
            })

        }
    }

}
