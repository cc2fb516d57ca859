/*
 * Casts each row's item to a nullable String and hands it, with its holder, to bindLoanList. A
 * non-String item throws ClassCastException.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LoanListAdapter : BaseQuickAdapter<Any, BaseViewHolder> {

    protected constructor() : super(0) {
    }

    protected fun bindLoanList(holder: BaseViewHolder?, item: String?) {

    }

    override fun convert(helper: BaseViewHolder?, item: Any?) {
        bindLoanList(helper, item as String?)
    }
}
