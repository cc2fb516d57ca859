/*
 * Lists SortBean names as rows of the given layout and registers rl_pop_item as a child click
 * target. A tap is then handled through the adapter's child click listener, set by whoever owns
 * the adapter, not in this class.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shudu.chaoshi.R
import com.solmeza.shudu.supermarket.model.bean.SortBean

class SiftAdapter(layoutResId: Int, data: List<SortBean>?) : BaseQuickAdapter<SortBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: SortBean?) {
        bindSift(helper, item)
    }

    private fun bindSift(helper: BaseViewHolder?, item: SortBean?) {
        helper?.setText(R.id.tv_show, item?.name)
                ?.addOnClickListener(com.solmeza.shudu.supermarket.R.id.rl_pop_item)
    }
}
