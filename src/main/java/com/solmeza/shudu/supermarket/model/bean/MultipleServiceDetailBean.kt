/*
 * Describes one row of a service detail list that Gson fills from snake_case JSON keys, with every
 * content field nullable. getItemType returns mItemType so a multi-item adapter can choose the
 * row's layout.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class MultipleServiceDetailBean(val mItemType: Int, val id: Int?, val title: String?,
                                     val author: String?,
                                     @SerializedName("show_num") val showNum: Int?,
                                     @SerializedName("is_large") val isLarge: Int?,
                                     @SerializedName("time_create") val timeCreate: String?,
                                     val pic: List<String>?,
                                     val content: String?,
                                     @SerializedName("foot_img") val footImg: String?,
                                     @SerializedName("foot_title") val footTitle: String?,
                                     @SerializedName("foot_txt_1") val footTxt1: String?,
                                     @SerializedName("foot_txt_2") val footTxt2: String?,
                                     @SerializedName("foot_link") val footLink: String?) :
    MultiItemEntity {
    companion object {
        /**
         * The two row codes, TOP and BOT, that mItemType is expected to carry.
         */
        val TOP = 1
        val BOT = 2
    }


    override fun getItemType(): Int {
        return this.mItemType
    }
}
