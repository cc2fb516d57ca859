/*
 * Binds each bank entry to a row: the bank's name goes into the text view, and Glide loads the
 * logo's px80 image into the left image view.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.model.bean.BankBean

class BankListAdapter(
    layoutResId: Int,
    data: List<BankBean>?
) : BaseQuickAdapter<BankBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Each time the list binds or rebinds a row, the base adapter calls convert, which only
     * forwards to renderBank.
     */
    override fun convert(holder: BaseViewHolder?, item: BankBean?) {
        renderBank(holder, item)
    }

    protected fun renderBank(holder: BaseViewHolder?, bean: BankBean?) {
        holder?.setText(R.id.tv_bank, bean?.name)

        Glide.with(mContext).load(bean?.logo?.px80).into(holder?.getView<ImageView>(R.id.iv_left))
    }
}
