/*
 * Binds one amount-range chip per row: the row's string is set first, then rows 0 to 3 replace it
 * with a fixed range, text color and border shape.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R

class LoanLimitAdapter : BaseQuickAdapter<Any, BaseViewHolder> {

    protected constructor() : super(0) {

    }

    protected fun bindLoanLimit(helper: BaseViewHolder, label: String) {
        helper.setText(R.id.tv_content, label)
        val content = helper.getView<TextView>(R.id.tv_content)
        // The branch depends on adapterPosition, not on the item, so row 1 always reads ￥1万-2万
        // whatever string it holds. Rows from 4 on keep their own label with whatever color and
        // background the view already had.
        if (helper.adapterPosition == 0) {
            content.text = "￥2万以上"
            content.setTextColor(Color.parseColor("#2ECEC4"))
            content.setBackgroundResource(R.drawable.shape_home_loan_borderone)
        } else if (helper.adapterPosition == 1) {
            content.text = "￥1万-2万"
            content.setTextColor(Color.parseColor("#FFC333"))
            content.setBackgroundResource(R.drawable.shape_home_loan_bordertwo)
        } else if (helper.adapterPosition == 2) {
            content.text = "￥3000-1万"
            content.setTextColor(Color.parseColor("#FF8A65"))
            content.setBackgroundResource(R.drawable.shape_home_loan_borderthree)
        } else if (helper.adapterPosition == 3) {
            content.text = "￥100-3000"
            content.setTextColor(Color.parseColor("#54C4F6"))
            content.setBackgroundResource(R.drawable.shape_home_loan_borderfour)
        }
    }

    override fun convert(helper: BaseViewHolder?, item: Any?) {
        // A null holder or a non-String item throws here.
        bindLoanLimit(helper!!, item as String)
    }
}
