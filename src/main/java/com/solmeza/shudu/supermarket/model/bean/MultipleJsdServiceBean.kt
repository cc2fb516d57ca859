/*
 * Holds one service list entry that Gson can fill from JSON, mapping show_num and is_large by
 * name; getItemType hands the stored type to a multi-item list adapter.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class MultipleJsdServiceBean(val mItemType: Int,
                                  val id: String?,
                                  val title: String?,
                                  val author: String?,
                                  val pic: List<String>?,
                                  @SerializedName("show_num") val showNum: String?,
                                  @SerializedName("is_large") val isLarge: String?) : MultiItemEntity {

    /**
     * Returns the constructor value unchanged, normally LARGE (1) or SMALL (2).
     */
    override fun getItemType(): Int = mItemType

    /**
     * Private setters let only this class change these codes; other code only reads them.
     */
    companion object {
        var LARGE = 1 //大图
            private set
        var SMALL = 2 //小图
            private set
    }
}
