/*
 * Binds one loan product row: each item is cast to JsdIndexItemBean, and bindHotLoan fills the
 * text fields, loads the round logo with Glide, then decides which badge icons and tag labels
 * show.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.model.bean.JsdIndexItemBean

class HotLoanAdapter(layoutResId: Int, data: List<Any?>?) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {


    protected fun bindHotLoan(helper: BaseViewHolder, bean: JsdIndexItemBean) {
        helper.setText(com.shudu.chaoshi.R.id.tv_title, bean.title)
                .setText(R.id.tv_info, bean.info)
                .setText(R.id.tv_edu_money, bean.amountShowInfo)
                .setText(R.id.tv_rate, bean.interestPeriod + "利率 ")
                .setText(R.id.tv_rate_day, bean.interest)
        Glide.with(mContext).load(bean.logoCircle).into(helper.getView<ImageView>(R.id.iv_left))

        // Every tag and badge is hidden first because rows are recycled, and the loops below only
        // turn views back on.
        val tvFirst = helper.getView<TextView>(R.id.tv_item_tag_first)
        tvFirst.visibility = View.GONE
        val tvSecond = helper.getView<TextView>(R.id.tv_item_tag_second)
        tvSecond.visibility = View.GONE
        val tvThird = helper.getView<TextView>(R.id.tv_item_tag_third)
        tvThird.visibility = View.GONE
        helper.getView<ImageView>(R.id.iv_hot).visibility = View.GONE
        helper.getView<ImageView>(R.id.iv_new).visibility = View.GONE
        helper.getView<ImageView>(R.id.iv_recommend).visibility = View.GONE
        // A null labelList counts as empty. Codes "1", "2" and "3" show the hot, new and recommend
        // icons, and other codes are ignored.
        for (content in bean.labelList ?: emptyList()) {
            when (content) {
                "1" -> helper.getView<ImageView>(R.id.iv_hot).visibility = View.VISIBLE
                "2" -> helper.getView<ImageView>(R.id.iv_new).visibility = View.VISIBLE
                "3" -> helper.getView<ImageView>(R.id.iv_recommend).visibility = View.VISIBLE
            }
        }
        // A null listTag returns here with all tags hidden. Only indices 0 to 2 are used and blank
        // entries stay hidden, so ["a", "", "b"] shows a in the first tag and b in the third.
        for ((i, content) in (bean.listTag ?: return).withIndex()) {
            when (i) {
                0 -> if (!content.isBlank()) {
                    tvFirst.visibility = View.VISIBLE
                    tvFirst.text = content
                }
                1 -> if (!content.isBlank()) {
                    tvSecond.visibility = View.VISIBLE
                    tvSecond.text = content
                }
                2 -> if (!content.isBlank()) {
                    tvThird.visibility = View.VISIBLE
                    tvThird.text = content
                }
            }

        }
    }
    /**
     * The cast throws ClassCastException for any item that is not a JsdIndexItemBean.
     */
    override fun convert(holder: BaseViewHolder, item: Any?) {
        bindHotLoan(holder, item as JsdIndexItemBean)
    }
}
