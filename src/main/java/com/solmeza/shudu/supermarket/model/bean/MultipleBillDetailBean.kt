/*
 * Tags a bill-detail entry with a row type that the multi-item list adapter reads through
 * getItemType.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MultipleBillDetailBean(val mItemType: Int, val billDetailBean: BillDataBean?) : MultiItemEntity {

    override fun getItemType(): Int {

        return mItemType
    }

    companion object {

        val TOP = 0x0001
        val BOT = 0x0002
    }

    /**
     * Declared in the body, so excluded from equals, hashCode, toString and copy.
     */
    var bankList: List<BankBean>? = null
    var list: List<MultiItemEntity>? = null
}
