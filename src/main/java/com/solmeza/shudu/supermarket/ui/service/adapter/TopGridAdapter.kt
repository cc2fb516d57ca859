/*
 * Binds one icon cell of the service grid: it shows the icon's name and loads its picture with
 * Glide, as an animated GIF when the picture path ends in "gif". The wrapper layouts of the cells
 * at positions 0 to 3 get the fixed ids item0 to item3, so those first four cells can be found by
 * id.
 */
package com.solmeza.shudu.supermarket.ui.service.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shudu.chaoshi.R
import com.solmeza.shudu.supermarket.model.bean.IconBean

class TopGridAdapter(layoutResId: Int, data: List<IconBean>?) : BaseQuickAdapter<IconBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: IconBean?) {
        helper?.setText(R.id.tv_show, item?.name)
        val imageView = helper?.getView<ImageView>(com.solmeza.shudu.supermarket.R.id.iv_show)
        // The suffix check is case-sensitive, so "a.gif" loads as a GIF while "a.GIF" loads as a
        // still image.
        val gif = item?.pic?.endsWith("gif")
        if (gif!!) {
            Glide.with(mContext).load(item?.pic).asGif().into(imageView)
        } else {
            Glide.with(mContext).load(item?.pic).into(imageView)
        }
        val llItem = helper?.getView<LinearLayout>(com.solmeza.shudu.supermarket.R.id.ll_wrap)
        // Only layout positions 0 to 3 get a new id. A cell at position 5, for example, keeps its
        // layout's own id.
        if (helper?.layoutPosition == 0) {
            llItem?.id = com.solmeza.shudu.supermarket.R.id.item0
        } else if (helper?.layoutPosition == 1) {
            llItem?.id = com.solmeza.shudu.supermarket.R.id.item1
        } else if (helper?.layoutPosition == 2) {
            llItem?.id = com.solmeza.shudu.supermarket.R.id.item2
        } else if (helper?.layoutPosition == 3) {
            llItem?.id = com.solmeza.shudu.supermarket.R.id.item3
        }
    }
}
