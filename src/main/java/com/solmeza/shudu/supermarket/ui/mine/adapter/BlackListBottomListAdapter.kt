/*
 * Binds each JsdIndexItemBean to one row: convert hands the holder and item to bindItem, which
 * fills five text views and has Glide load the item's logoCircle into iv_left.
 */
package com.solmeza.shudu.supermarket.ui.mine.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shudu.chaoshi.R
import com.solmeza.shudu.supermarket.model.bean.JsdIndexItemBean

class BlackListBottomListAdapter(itemViewLayout: Int, list: List<JsdIndexItemBean>?) : BaseQuickAdapter<JsdIndexItemBean, BaseViewHolder>(itemViewLayout, list) {
    override fun convert(helper: BaseViewHolder?, item: JsdIndexItemBean?) {
        bindItem(helper, item)
    }

    private fun bindItem(holder: BaseViewHolder?, item: JsdIndexItemBean?) {
        // tv_title is resolved through com.shudu.chaoshi.R and the rest through the supermarket R;
        // since Kotlin's nullable String plus turns null into text, a null interestPeriod renders
        // as "null利率 ".
        holder?.setText(R.id.tv_title, item?.title)?.setText(com.solmeza.shudu.supermarket.R.id.tv_info, item?.info)?.setText(com.solmeza.shudu.supermarket.R.id.tv_edu_money, item?.amountShowInfo)?.setText(com.solmeza.shudu.supermarket.R.id.tv_rate, item?.interestPeriod + "利率 ")?.setText(com.solmeza.shudu.supermarket.R.id.tv_rate_day, item?.interest)
        Glide.with(mContext).load(item?.logoCircle).into(holder?.getView<ImageView>(com.solmeza.shudu.supermarket.R.id.iv_left))
    }
}
