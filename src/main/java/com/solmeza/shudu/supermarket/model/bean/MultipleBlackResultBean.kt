/*
 * Row for a multi-type list; getItemType returns the mItemType passed in, which selects the row's
 * view kind.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MultipleBlackResultBean(
    val mItemType: Int,
    var blackListResult: Int?,
    val blackListConfigBean: BlackListConfigBean?
): MultiItemEntity {
    companion object {
        /**
         * Private setters keep these type codes fixed outside the companion.
         */
        var TOP = 1
            private set
        var BOT = 2
            private set
    }

    override fun getItemType(): Int {
        return mItemType
    }
}
