/*
 * Shows each loan product as a row with its title, description, amount text, interest label and
 * rate, a round logo, and up to three badges picked from its label codes.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.model.bean.JsdIndexItemBean

class HomeHotLoanAdapter(
    layoutResId: Int,
    data: List<JsdIndexItemBean>?
) : BaseQuickAdapter<JsdIndexItemBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: JsdIndexItemBean) {
        renderLoan(holder, item)
    }

    protected fun renderLoan(helper: BaseViewHolder, bean: JsdIndexItemBean) {

        helper.setText(com.shudu.chaoshi.R.id.tv_title, bean.title)
                .setText(R.id.tv_info, bean.info)
                .setText(R.id.tv_edu_money, bean.amountShowInfo)
                .setText(R.id.tv_rate, bean.interestPeriod + "利率 ")
                .setText(R.id.tv_rate_day, bean.interest)

        Glide.with(mContext).load(bean.logoCircle).into(helper.getView<ImageView>(R.id.iv_left))

        // All badges are hidden first, so a recycled row doesn't keep the previous product's
        // badges.
        helper.getView<ImageView>(R.id.iv_hot).visibility = View.GONE
        helper.getView<ImageView>(R.id.iv_new).visibility = View.GONE
        helper.getView<ImageView>(R.id.iv_recommend).visibility = View.GONE

        // Code "1" shows the hot badge, "2" the new one and "3" the recommend one. Other codes are
        // ignored, and a null list shows no badges. For example, ["1","3"] shows the hot and
        // recommend badges.
        bean.labelList?.forEach {
            when (it) {
                "1" -> helper.getView<ImageView>(R.id.iv_hot).visibility = View.VISIBLE
                "2" -> helper.getView<ImageView>(R.id.iv_new).visibility = View.VISIBLE
                "3" -> helper.getView<ImageView>(R.id.iv_recommend).visibility = View.VISIBLE
            }
        }
    }
}
