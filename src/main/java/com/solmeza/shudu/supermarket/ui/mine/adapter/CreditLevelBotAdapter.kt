/*
 * Renders JsdIndexItemBean rows: convert delegates to bindItem, which sets the title, info,
 * amount, rate label and interest texts and loads the circular logo with Glide.
 */
package com.solmeza.shudu.supermarket.ui.mine.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shudu.chaoshi.R
import com.solmeza.shudu.supermarket.model.bean.JsdIndexItemBean

class CreditLevelBotAdapter(itemViewLayout: Int, data: List<JsdIndexItemBean>?) : BaseQuickAdapter<JsdIndexItemBean, BaseViewHolder>(itemViewLayout, data) {
    override fun convert(helper: BaseViewHolder?, item: JsdIndexItemBean?) {
        bindItem(helper, item)
    }

    private fun bindItem(holder: BaseViewHolder?, item: JsdIndexItemBean?) {
        // Only tv_title uses com.shudu.chaoshi.R; the rate label is interestPeriod followed by "利率
        // ", and a null interestPeriod becomes the text "null".
        holder?.setText(R.id.tv_title, item?.title)?.setText(com.solmeza.shudu.supermarket.R.id.tv_info, item?.info)?.setText(com.solmeza.shudu.supermarket.R.id.tv_edu_money, item?.amountShowInfo)?.setText(com.solmeza.shudu.supermarket.R.id.tv_rate, item?.interestPeriod + "利率 ")?.setText(com.solmeza.shudu.supermarket.R.id.tv_rate_day, item?.interest)
        // Each bind starts a fresh Glide load into iv_left, which replaces any earlier request on
        // that recycled ImageView.
        Glide.with(mContext).load(item?.logoCircle).into(holder?.getView<ImageView>(com.solmeza.shudu.supermarket.R.id.iv_left))
    }
}
