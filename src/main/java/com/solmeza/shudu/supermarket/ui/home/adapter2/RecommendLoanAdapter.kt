/*
 * Fills each row of the given layout with a bean's text and local icon resource, then adjusts the
 * rows at layout positions 1 and 2.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.model.bean.TextIconBean

class RecommendLoanAdapter(layoutResId: Int, data: List<TextIconBean>?) : BaseQuickAdapter<TextIconBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: TextIconBean?) {
        bindRecommendLoan(helper, item)
    }

    private fun bindRecommendLoan(helper: BaseViewHolder?, item: TextIconBean?) {
        // iconId is forced non-null here, so every TextIconBean in the list needs an icon id.
        helper?.setText(R.id.tv, item?.text)
                ?.setImageResource(R.id.iv_left, item?.iconId!!)
        val position = helper?.layoutPosition
        // Positions 1 and 2 get the same tv_show text. Position 2 also sets all four margins of
        // view v to zero.
        if (position == 1) {
            helper!!.setText(com.shudu.chaoshi.R.id.tv_show, "有")
        } else if (position == 2) {
            helper!!.setText(com.shudu.chaoshi.R.id.tv_show, "有")
            val viewV = helper.getView<View>(R.id.v)
            val layoutParams = viewV.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
        }
    }

}
