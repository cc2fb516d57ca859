/*
 * Shows each IconBean as a row of the given layout. Its name goes in as text, and its pic is
 * loaded into iv_left through Glide, center-cropped to the view.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shudu.chaoshi.R
import com.solmeza.shudu.supermarket.model.bean.IconBean

class SearchMoreAdapter(layoutResId: Int, data: List<IconBean>?) : BaseQuickAdapter<IconBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: IconBean?) {
        bindSearchMore(helper,item)
    }

    private fun bindSearchMore(helper : BaseViewHolder?,item:IconBean?) {
        helper?.setText(R.id.tv_show,item?.name)
        val ivLeft = helper?.getView<ImageView>(com.solmeza.shudu.supermarket.R.id.iv_left)
        // Glide.with(mContext) ties the image request to the context the adapter holds.
        Glide.with(mContext).load(item?.pic).centerCrop().into(ivLeft)
    }
}
