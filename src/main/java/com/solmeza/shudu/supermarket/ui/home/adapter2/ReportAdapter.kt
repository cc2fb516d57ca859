/*
 * Adapts a list of strings to rows of the layout passed in, and convert hands each row's holder
 * and string to bindReport.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ReportAdapter(layoutResId: Int, data: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        bindReport(helper, item)
    }

    private fun bindReport(helper: BaseViewHolder?, item: String?) {

    }
}
