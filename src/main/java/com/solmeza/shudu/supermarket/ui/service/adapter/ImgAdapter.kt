/*
 * Binds a list of image URLs into ImageViews with Glide; convert casts each item to String? and
 * hands it to bindImage.
 */
package com.solmeza.shudu.supermarket.ui.service.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.App

class ImgAdapter(layoutResId: Int, data: List<Any?>?) : BaseQuickAdapter<Any?, BaseViewHolder>(layoutResId, data) {


    protected fun bindImage(holder: BaseViewHolder?, url: String?) {

        var view = holder?.getView<ImageView>(R.id.iv_show)
        // When the list holds one or two images, each view is widened to large_img_width and
        // center-cropped, so a two-picture post gets two wide images. With three or more images,
        // the layout's own width and scale type are kept.
        if (data.size == 2) {
            var params = view?.layoutParams

            params?.width = App.appContext.resources.getDimension(R.dimen.large_img_width).toInt()
            view?.setScaleType(ImageView.ScaleType.CENTER_CROP)
            view?.layoutParams = params

        } else if (data.size == 1) {
            var params = view?.layoutParams
            params?.width = App.appContext.resources.getDimension(R.dimen.large_img_width).toInt()
            view?.setScaleType(ImageView.ScaleType.CENTER_CROP)
            view?.layoutParams = params

        }

        Glide.with(mContext).load(url).centerCrop().into(view)
    }


    override fun convert(helper: BaseViewHolder?, item: Any?) {
        bindImage(helper, item as String?)
    }
}
