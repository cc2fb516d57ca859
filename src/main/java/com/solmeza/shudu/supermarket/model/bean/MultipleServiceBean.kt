/*
 * Holds one row of a multi-type list: a row type plus an optional config and service list, and
 * getItemType returns the stored mItemType unchanged.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MultipleServiceBean(val mItemType: Int, var configBean: ConfigBean?,
                               var multipleJsdServiceBeanList: List<MultipleJsdServiceBean>?) :
    MultiItemEntity {

    companion object {

        /**
         * Row type codes 1 to 3 are plain vals, so mItemType is not limited to them.
         */
        val Banner = 1
        val TOP_GRID = 2
        val BOTTOM_LIST = 3
    }

    override fun getItemType(): Int {
        return mItemType
    }
}
