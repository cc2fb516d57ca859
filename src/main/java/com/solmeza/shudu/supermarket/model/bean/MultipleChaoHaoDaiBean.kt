/*
 * Row for a multi-type list whose view kind is mItemType.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MultipleChaoHaoDaiBean(
    val mItemType: Int
): MultiItemEntity {
    companion object {
        var TOP_CIRCLE = 1
            private set
        var BOT = 2
            private set
    }

    override fun getItemType(): Int {
        return mItemType
    }

    /**
     * Assign before reading or it throws; being outside the constructor, data-class equals ignores
     * it.
     */
    lateinit var mTextIconBeans: List<TextIconBean>
}
