package com.solmeza.shudu.supermarket.ui.home.adapter2

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R

class LoanDetailBotAdapter(layoutResId: Int, data: List<Any?>?) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {
    /**
     * Rows 0 to 2 get fixed section titles. Later rows keep whatever title the view already holds.
     */
    protected fun bindLoanDetailBot(holder: BaseViewHolder?, item: String?) {
        holder?.setText(R.id.tv_content, item)
        when (holder?.layoutPosition) {
            0 -> holder.setText(com.shudu.chaoshi.R.id.tv_title, "申请条件")
            1 -> holder.setText(com.shudu.chaoshi.R.id.tv_title, "所有材料")
            2 -> holder.setText(com.shudu.chaoshi.R.id.tv_title, "审核说明")
        }
        // Only the last row hides its bottom line, so the list ends without a divider; a recycled
        // row shows it again. A null holder compares unequal and skips this.
        if (holder?.layoutPosition == data.size - 1) {
            holder.getView<View>(R.id.v_bot_line).visibility = View.GONE
        } else {
            holder?.getView<View>(R.id.v_bot_line)?.visibility = View.VISIBLE
        }
    }

    override fun convert(helper: BaseViewHolder?, item: Any?) {
        bindLoanDetailBot(helper, item as String?)
    }
}
