/*
 * Marks one row of a two-kind list, where getItemType returns the constructor's mItemType, meant
 * to be TOP_USER_INFO or BOTTOM_ITEM_LIST.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MultipleMineBean(val mItemType: Int) : MultiItemEntity {
    var mTextIconBeans: List<TextIconBean>? = null

    override fun getItemType(): Int = mItemType

    companion object {
        var TOP_USER_INFO = 1
            private set
        var BOTTOM_ITEM_LIST = 2
            private set
    }
}
