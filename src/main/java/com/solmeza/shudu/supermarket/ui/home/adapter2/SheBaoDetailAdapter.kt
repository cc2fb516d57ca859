/*
 * Renders key/value pairs, one row per GjjSheBaoAdapterBean, with the key in tv_left and the value
 * in tv_right. MultipleSheBaoDetailAdapter uses it as the child list of each insurance section.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.model.bean.GjjSheBaoAdapterBean

class SheBaoDetailAdapter(layoutResId: Int, data: List<GjjSheBaoAdapterBean>?) : BaseQuickAdapter<GjjSheBaoAdapterBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: GjjSheBaoAdapterBean?) {
        bindKeyValue(helper, item)
    }

    private fun bindKeyValue(helper: BaseViewHolder?, item: GjjSheBaoAdapterBean?) {
        // Nothing here reads the position, so rows follow the list's order unchanged.
        helper?.setText(R.id.tv_left, item?.key)
                ?.setText(R.id.tv_right, item?.value)
    }
}
