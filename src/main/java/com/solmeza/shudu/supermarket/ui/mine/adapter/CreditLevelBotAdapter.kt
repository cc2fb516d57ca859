package com.solmeza.shudu.supermarket.ui.mine.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shudu.chaoshi.R
import com.solmeza.shudu.supermarket.model.bean.JsdIndexItemBean

/**
 * Product list for the credit level page. It binds the same fields as BlackListBottomListAdapter.
 */
class CreditLevelBotAdapter(itemViewLayout: Int, data: List<JsdIndexItemBean>?) : BaseQuickAdapter<JsdIndexItemBean, BaseViewHolder>(itemViewLayout, data) {
    override fun convert(helper: BaseViewHolder?, obj: JsdIndexItemBean?) {
        bindItem(helper, obj)
    }

    private fun bindItem(holder: BaseViewHolder?, obj: JsdIndexItemBean?) {
        // The rate label is interestPeriod followed by "利率 ". tv_title uses the imported R, the
        // rest use the app's own R.
        holder?.setText(R.id.tv_title, obj?.title)?.setText(com.solmeza.shudu.supermarket.R.id.tv_info, obj?.info)?.setText(com.solmeza.shudu.supermarket.R.id.tv_edu_money, obj?.amountShowInfo)?.setText(com.solmeza.shudu.supermarket.R.id.tv_rate, obj?.interestPeriod + "利率 ")?.setText(com.solmeza.shudu.supermarket.R.id.tv_rate_day, obj?.interest)
        // The logo comes from logoCircle and loads into iv_left asynchronously.
        Glide.with(mContext).load(obj?.logoCircle).into(holder?.getView<ImageView>(com.solmeza.shudu.supermarket.R.id.iv_left))
    }
}
