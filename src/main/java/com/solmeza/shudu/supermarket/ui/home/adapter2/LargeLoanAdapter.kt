/*
 * Binds a loan product row showing its title before the first dash, its round logo loaded with
 * Glide, and a recommendation line whose score is drawn in orange.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.model.bean.JsdIndexItemBean

class LargeLoanAdapter(layoutResId: Int, data: List<Any?>?) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {


    protected fun bindLargeLoan(helper: BaseViewHolder, bean: JsdIndexItemBean) {
        val string = "推荐指数" + bean.rate
        val ss = SpannableString(string)//创建一个SpannableString对象
        val colorSpan = ForegroundColorSpan(App.instance.resources.getColor(R.color.orange))//设置指定位置文字的颜色
        // Start index 4 is the length of the four-character prefix, so only the rate is colored:
        // rate 4.5 gives 推荐指数4.5 with characters 4 to 6 in orange.
        ss.setSpan(colorSpan, 4, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A title of A-B shows A. Without a dash the whole title shows, and a null title passes
        // null.
        val title = bean.title?.split("-")?.get(0)
        helper.setText(com.shudu.chaoshi.R.id.tv_show, title)
                .setText(R.id.tv_hint, ss)
        Glide.with(mContext).load(bean.logoCircle).into(helper.getView<ImageView>(R.id.iv_show))
    }

    override fun convert(holder: BaseViewHolder, item: Any?) {
        bindLargeLoan(holder, item as JsdIndexItemBean)
    }
}
