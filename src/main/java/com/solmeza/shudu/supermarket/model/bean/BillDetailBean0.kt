/*
 * Makes a bill the expandable top row of a two-level list, with BillDetailBean1 rows as its
 * children.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solmeza.shudu.supermarket.ui.home.adapter2.ExpandableBillItemAdapter

data class BillDetailBean0(
    val bean0 : BillBean?
) : AbstractExpandableItem<BillDetailBean1>(), MultiItemEntity {
    /**
     * Picks the adapter's detailType0 layout for this row.
     */
    override fun getItemType(): Int = ExpandableBillItemAdapter.detailType0

    /**
     * Level 0 marks this as the root row that expands.
     */
    override fun getLevel(): Int = 0
}
