package com.solmeza.shudu.supermarket.ui.home.adapter2

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shudu.chaoshi.R
import com.solmeza.shudu.supermarket.model.bean.ApplyBean

class LoanDetailMidAdapter(layoutResId: Int, data: List<Any?>?) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {

    /**
     * Items must be ApplyBean or null. The image comes from img.x3.
     */
    protected fun bindLoanDetailMid(holder: BaseViewHolder?, item: ApplyBean?) {
        holder?.setText(R.id.tv_show, item?.name)
        Glide.with(mContext).load(item?.img?.x3).into(holder?.getView<ImageView>(com.solmeza.shudu.supermarket.R.id.iv_show))
        // Only the last row hides iv_right; a recycled row shows it again. The position is compared
        // with data.size, so rows outside data would shift which row that is.
        if (holder?.layoutPosition == data.size - 1) {
            val ivRight = holder.getView<ImageView>(com.solmeza.shudu.supermarket.R.id.iv_right)
            ivRight.visibility = View.GONE
        } else {
            holder?.getView<View>(com.solmeza.shudu.supermarket.R.id.iv_right)?.visibility = View.VISIBLE
        }
    }

    override fun convert(holder: BaseViewHolder?, item: Any?) {
        bindLoanDetailMid(holder, item as ApplyBean?)
    }
}
