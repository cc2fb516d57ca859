/*
 * Lists key and value pairs as two-column rows, with the key on the left and the value on the
 * right.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.model.bean.GjjSheBaoAdapterBean

class GjjDetailAdapter(
    layoutResId: Int,
    data: List<GjjSheBaoAdapterBean>?
) : BaseQuickAdapter<GjjSheBaoAdapterBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder?, item: GjjSheBaoAdapterBean?) {
        renderDetail(holder, item)
    }

    protected fun renderDetail(holder: BaseViewHolder?, bean:GjjSheBaoAdapterBean?){
        // A null holder skips the row, and a null bean sets both texts to null.
        holder?.setText(R.id.tv_left, bean?.key)
                ?.setText(R.id.tv_right, bean?.value)
    }

}
