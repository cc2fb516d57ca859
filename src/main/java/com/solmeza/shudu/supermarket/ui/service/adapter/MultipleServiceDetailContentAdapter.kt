/*
 * Draws one piece of a detail body per row, choosing the layout by the piece's mItemType. A TEXT
 * piece goes into a text view. An IMG piece is treated as an image address and loaded
 * center-cropped with Glide. Any other type leaves the row unfilled.
 */
package com.solmeza.shudu.supermarket.ui.service.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.model.bean.MultipleServiceDetailContentBean

class MultipleServiceDetailContentAdapter(data: List<MultipleServiceDetailContentBean>?) : BaseMultiItemQuickAdapter<MultipleServiceDetailContentBean, BaseViewHolder>(data) {
    init {
        addItemType(MultipleServiceDetailContentBean.TEXT, R.layout.item_service_detail_content)
        addItemType(MultipleServiceDetailContentBean.IMG, R.layout.item_service_detail_img)
    }

    override fun convert(helper: BaseViewHolder?, item: MultipleServiceDetailContentBean?) {
        if (helper?.itemViewType == MultipleServiceDetailContentBean.TEXT) {
            helper.setText(R.id.tv_content, item?.content)
        } else if (helper?.itemViewType == MultipleServiceDetailContentBean.IMG) {
            // For IMG pieces, content holds the image URL set by MultipleServiceDetailAdapter, not
            // text.
            Glide.with(mContext).load(item?.content).centerCrop().into(helper.getView<ImageView>(R.id.iv_content))
        }
    }
}
