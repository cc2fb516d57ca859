/*
 * Pairs a content string with a row type, TEXT or IMG, which getItemType returns for layout
 * selection.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MultipleServiceDetailContentBean(val mItemType: Int, val content: String?) :
    MultiItemEntity {

    companion object {
        val TEXT = 1
        val IMG = 2
    }

    override fun getItemType(): Int {
        return mItemType
    }
}
