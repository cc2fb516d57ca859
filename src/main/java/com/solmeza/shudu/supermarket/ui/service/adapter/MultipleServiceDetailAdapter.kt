/*
 * Renders a service detail page as two rows: a header and a body. The header shows the title,
 * author, creation date, view count and first picture. The body passes content to splitImageParts,
 * turns each part into a text or image entry, and shows them in a nested vertical list drawn by
 * MultipleServiceDetailContentAdapter. The order of parts is kept, so text and images appear in
 * the sequence they occur in content.
 */
package com.solmeza.shudu.supermarket.ui.service.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.extension.splitImageParts
import com.solmeza.shudu.supermarket.model.bean.MultipleServiceDetailBean
import com.solmeza.shudu.supermarket.model.bean.MultipleServiceDetailContentBean

/**
 * Rows are typed TOP or BOT by the beans themselves, and each type gets its own layout.
 */
class MultipleServiceDetailAdapter(data: List<MultipleServiceDetailBean?>?) : BaseMultiItemQuickAdapter<MultipleServiceDetailBean, BaseViewHolder>(data) {
    init {
        addItemType(MultipleServiceDetailBean.TOP, R.layout.layout_service_detail_top)
        addItemType(MultipleServiceDetailBean.BOT, R.layout.layout_service_detail_bot)
    }

    override fun convert(helper: BaseViewHolder?, item: MultipleServiceDetailBean?) {
        if (helper?.itemViewType == MultipleServiceDetailBean.TOP) {
            helper.setText(R.id.tv_top, item?.title)
                    .setText(R.id.tv_mid, item?.author)
                    .setText(R.id.tv_bot_left, item?.timeCreate?.split(" ")?.get(0))
                    .setText(R.id.tv_bot_right_orange, item?.showNum.toString())

            // Only the first picture is loaded, center-cropped into the left image view.
            Glide.with(mContext).load(item?.pic?.get(0)).centerCrop().into(helper.getView<ImageView>(R.id.iv_left))
        } else if (helper?.itemViewType == MultipleServiceDetailBean.BOT) {
            val botRV = helper.getView<RecyclerView>(com.shudu.chaoshi.R.id.rv_bot)
            val mixList = splitImageParts(item?.content)
            val multipleServiceDetailContentList = arrayListOf<MultipleServiceDetailContentBean>()
            // A part of type 1 becomes an IMG entry whose content is the part's url. Every other
            // type becomes a TEXT entry carrying the part's text.
            mixList.forEach {
                if (it.type == 1) {
                    multipleServiceDetailContentList.add(MultipleServiceDetailContentBean(mItemType = MultipleServiceDetailContentBean.IMG, content = it.url))
                } else {
                    multipleServiceDetailContentList.add(MultipleServiceDetailContentBean(mItemType = MultipleServiceDetailContentBean.TEXT, content = it.content))
                }
            }
            val contentAdapter = MultipleServiceDetailContentAdapter(multipleServiceDetailContentList)


            botRV.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            botRV.adapter = contentAdapter

        }
    }
}
