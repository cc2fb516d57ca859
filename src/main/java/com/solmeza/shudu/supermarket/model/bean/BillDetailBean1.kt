/*
 * Wraps one transaction as a child row under a BillDetailBean0 in the expandable bill list.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solmeza.shudu.supermarket.ui.home.adapter2.ExpandableBillItemAdapter

data class BillDetailBean1(
    val bean: BillDetailBean?
) : MultiItemEntity {
    /**
     * Picks the adapter's detailType1 layout for this row.
     */
    override fun getItemType(): Int = ExpandableBillItemAdapter.detailType1
}
