/*
 * Binds loan products into square grid cells. Each JsdIndexItemBean gets its title cut at the
 * first dash, a rate line with everything after the first three characters colored orange, a round
 * logo, and a corner badge picked from its first label. convert casts each item to
 * JsdIndexItemBean? before binding.
 */
package com.solmeza.shudu.supermarket.ui.service.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.model.bean.JsdIndexItemBean

class LoanAllAdapter(layoutResId: Int, data: List<Any?>?) : BaseQuickAdapter<Any?, BaseViewHolder>(layoutResId, data) {

    protected fun bindItem(holder: BaseViewHolder?, bean: JsdIndexItemBean?) {

        var rlWrap = holder?.getView<RelativeLayout>(R.id.rl_wrap)

        val params = rlWrap?.layoutParams

        // Square cell, a third of the screen wide
        params?.width = App.screenWidth / 3
        // Height is copied from width after the width is set, so a 1080 px screen gives 360 x 360
        // cells.
        if (params != null) {
            params.height = params.width
        }

        rlWrap?.layoutParams = params


        // The text is interestPeriod, then 费率, then interest. The span colors from index 3 to the
        // end, so with a one-character period such as 日 and interest 0.05%, the text 日费率0.05%
        // shows only 0.05% in orange.
        var rateText = SpannableString(bean?.interestPeriod + "费率" + bean?.interest)
        rateText.setSpan(ForegroundColorSpan(App.appContext.resources.getColor(R.color.orange)),
                3, rateText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        // Only the part of the title before the first '-' is shown
        var title = bean?.title
        // For a title "A-B", indexOf gives 1 and substring yields "A"; a title without a dash is
        // kept whole.
        if (title?.indexOf("-") != -1) {
            title = title?.substring(0, title.indexOf("-"))
        }

        holder
                ?.setText(R.id.tv_mid, title)
                ?.setText(R.id.tv_bot, rateText)

        Glide.with(mContext).load(bean?.logoCircle).centerCrop().into(holder?.getView<ImageView>(R.id.iv_top))

        // Only the first label decides the badge. An empty label list gives null, which falls to
        // the clearing branch.
        var tag = if (bean?.labelList!!.isEmpty()) null else bean?.labelList!![0]

        // Labels other than "1", "2" and "3" clear iv_top_right, which a recycled cell may still show.
        when (tag) {
            "1" ->
                Glide.with(mContext).load(R.mipmap.img_hot).centerCrop().into(holder?.getView<ImageView>(R.id.iv_top_right))

            "2" ->
                Glide.with(mContext).load(R.mipmap.img_new).centerCrop().into(holder?.getView<ImageView>(R.id.iv_top_right))

            "3" ->
                Glide.with(mContext).load(R.mipmap.img_recommend).centerCrop().into(holder?.getView<ImageView>(R.id.iv_top_right))

            else -> Glide.clear(holder?.getView<ImageView>(R.id.iv_top_right))
        }


    }

    override fun convert(helper: BaseViewHolder?, item: Any?) {
        bindItem(helper, item as JsdIndexItemBean?)
    }
}
