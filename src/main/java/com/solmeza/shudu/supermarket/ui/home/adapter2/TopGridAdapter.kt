/*
 * Fills grid cells of the given layout with an IconBean's name and picture. The picture is loaded
 * with Glide, which decodes it as animated or still according to the URL suffix.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shudu.chaoshi.R
import com.solmeza.shudu.supermarket.model.bean.IconBean

class TopGridAdapter(layoutResId: Int, data: List<IconBean>?) : BaseQuickAdapter<IconBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: IconBean?) {
        bindTopGrid(helper, item)
    }

    private fun bindTopGrid(helper: BaseViewHolder?, item: IconBean?) {
        helper?.setText(R.id.tv_show, item?.name)
        val ivShow = helper?.getView<ImageView>(com.solmeza.shudu.supermarket.R.id.iv_show)
        val pic = item?.pic
        // A pic ending in "gif" goes through asGif so it animates, and any other pic loads as a
        // still image. The !! means a null pic throws here.
        if (pic?.endsWith("gif")!!) {
            Glide.with(mContext).load(pic).asGif().into(ivShow)
        } else {
            Glide.with(mContext).load(pic).into(ivShow)
        }
    }
}
