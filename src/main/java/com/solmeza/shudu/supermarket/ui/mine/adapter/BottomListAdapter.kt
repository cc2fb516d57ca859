/*
 * Fills menu rows from TextIconBean text and icon ids, registers rl_item as a child click target,
 * and sizes a divider view appended inside ll_wrap. The divider is stored as a tag on ll_wrap, so
 * when a recycled row is bound again, addDivider first removes the old divider and takes back its
 * height before adding one sized for the new position.
 */
package com.solmeza.shudu.supermarket.ui.mine.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.model.bean.TextIconBean
import com.solmeza.shudu.supermarket.util.DensityUtil

class BottomListAdapter(itemViewLayout: Int, data: List<TextIconBean>?) : BaseQuickAdapter<TextIconBean, BaseViewHolder>(itemViewLayout, data) {
    override fun convert(helper: BaseViewHolder?, item: TextIconBean?) {
        bindItem(helper, item)
    }

    private fun bindItem(holder: BaseViewHolder?, item: TextIconBean?) {
        // item!! throws on a null item; addOnClickListener forwards taps on rl_item to the
        // adapter's item-child click listener rather than handling them here.
        holder?.setText(R.id.tv_content, item?.text)?.setImageResource(R.id.iv_left, item!!.iconId)?.addOnClickListener(R.id.rl_item)
        addDivider(holder)
    }

    // Appends a divider below the item; positions 4 and 6 get a thicker one
    private fun addDivider(holder: BaseViewHolder?) {
        val llItemView = holder?.getView<LinearLayout>(R.id.ll_wrap)
        // A recycled row first gives back the divider and the height that its last bind added.
        (llItemView?.getTag(R.id.ll_wrap) as View?)?.let {
            llItemView!!.layoutParams.height -= it.layoutParams.height
            llItemView!!.removeView(it)
        }
        // The arithmetic treats this as a fixed pixel height, so ll_wrap needs an explicit size,
        // not MATCH_PARENT or WRAP_CONTENT.
        val height = llItemView?.layoutParams?.height
        val divider = View(mContext)
        divider.setBackgroundResource(R.color.gray_light)
        // layoutPosition counts any header rows, so the 8dp and 10dp dividers follow adapter
        // positions, not data indexes.
        val dividerHeight = if (holder?.layoutPosition == 4) 8.0F else (if (holder?.layoutPosition == 6) 10.0F else 1.0F)
        // Example at density 2: a 100px row at position 4 becomes 116px; rebound at position 0,
        // 16px is subtracted and 2px added, giving 102px.
        llItemView?.layoutParams?.height = height!! + DensityUtil.dp2px(mContext, dividerHeight)
        llItemView!!.addView(divider, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, dividerHeight)))
        // The tag key is the ll_wrap id, the same key the removal step reads back.
        llItemView.setTag(R.id.ll_wrap, divider)
    }
}
