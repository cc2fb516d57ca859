/*
 * Deprecated adapter that binds each TextIconBean to one cell, putting its text in tv_show and its
 * icon resource in iv_show.
 */
package com.solmeza.shudu.supermarket.ui.deprecated.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shudu.chaoshi.R
import com.solmeza.shudu.supermarket.model.bean.TextIconBean

@Deprecated("底部")
class BotAdapter(layoutResId: Int, data: List<TextIconBean>)
    : BaseQuickAdapter<TextIconBean,BaseViewHolder>(layoutResId,data) {

    override fun convert(holder: BaseViewHolder?, item: TextIconBean?) {
        // A null holder skips binding, but a null item or null iconId throws NullPointerException
        // at the !!.
        holder?.setText(R.id.tv_show,item?.text)
                ?.setImageResource(com.solmeza.shudu.supermarket.R.id.iv_show,item?.iconId!!)
    }

}
