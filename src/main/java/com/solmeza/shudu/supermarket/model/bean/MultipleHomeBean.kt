/*
 * Row for a multi-type list: getItemType reports mItemType, one of six companion codes, and the
 * nullable bean fields carry the row's data.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MultipleHomeBean (
    var mItemType: Int,
    var configBean: ConfigBean?,
    var jsdIndexListBean: JsdIndexListBean?,
    var jsdIndexListMoreBean: JsdIndexListMoreBean?
): MultiItemEntity{
    /**
     * Codes 1 to 6 are distinct, one per row kind.
     */
    companion object {
        var VERTICAL_SCROLL_IMAGE = 1
            private set
        var TOP_GRID = 2
            private set
        var VERTICAL_SCROLL_TEXT = 3
            private set
        var LOAN_LIMIT = 4
            private set
        var HOT_LOAN = 5
            private set
        var LARGE_LOAN = 6
            private set
    }
    override fun getItemType(): Int {
        return mItemType
    }
}
