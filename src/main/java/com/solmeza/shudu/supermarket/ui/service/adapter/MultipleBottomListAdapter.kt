/*
 * Binds article beans into a list with two row layouts, where each bean's item type picks
 * item_service_bottom_large or item_service_bottom_small. Large rows show the title, author, read
 * count and a horizontal strip of the article's pictures through ImgAdapter. Small rows show the
 * same texts plus the first picture. Tapping a picture in a large row opens ServiceDetailActivity
 * with the bean's id under serviceDetailIdKey.
 */
package com.solmeza.shudu.supermarket.ui.service.adapter

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.model.bean.MultipleJsdServiceBean
import com.solmeza.shudu.supermarket.ui.service.activity.ServiceDetailActivity

class MultipleBottomListAdapter(data: MutableList<MultipleJsdServiceBean>?) : BaseMultiItemQuickAdapter<MultipleJsdServiceBean, BaseViewHolder>(data) {
    /**
     * The registered types map each bean's item type to its layout; holder.itemViewType below is
     * that same value.
     */
    init {
        addItemType(MultipleJsdServiceBean.LARGE, R.layout.item_service_bottom_large)
        addItemType(MultipleJsdServiceBean.SMALL, R.layout.item_service_bottom_small)
    }

    protected fun bindItem(holder: BaseViewHolder?, bean: MultipleJsdServiceBean?) {

        when (holder?.itemViewType) {
            MultipleJsdServiceBean.LARGE -> {
                holder
                        ?.setText(R.id.tv_large_title, bean?.title)
                        ?.setText(R.id.tv_large_auther, "作者:" + bean?.author)
                        ?.setText(R.id.tv_large_read, "阅读" + bean?.showNum)


                val view = holder?.getView<RecyclerView>(R.id.rv_large)
                // A new layout manager and ImgAdapter are made on every bind, so a recycled row
                // never keeps the previous article's pictures or click target.
                view?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                val adapter = ImgAdapter(R.layout.item_large_img, bean?.pic)
                view?.adapter = adapter

                // The listener ignores which picture was tapped: every picture in the row opens
                // the same article.
                adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        mContext.startActivity(Intent(mContext, ServiceDetailActivity::class.java)
                                .putExtra(AppConfig.serviceDetailIdKey, bean?.id))
                    }
                }

            }

            MultipleJsdServiceBean.SMALL -> {
                holder
                        ?.setText(R.id.tv_small_title, bean?.title)
                        ?.setText(R.id.tv_small_auther, "作者:" + bean?.author)
                        ?.setText(R.id.tv_small_read, "阅读" + bean?.showNum)


                // Only the first picture is shown in a small row.
                Glide.with(mContext).load(bean?.pic?.get(0)).centerCrop().into(holder?.getView<ImageView>(R.id.iv_small))

            }
        }
    }

    override fun convert(helper: BaseViewHolder?, item: MultipleJsdServiceBean?) {
        bindItem(helper, item)
    }
}
