/*
 * Groups titled entries with a list id and an optional banner, mapping snake_case JSON keys
 * through @SerializedName.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

data class JsdIndexListMoreBean(
    val title: String?,

    val list: List<JsdIndexItemBean>?,
    @SerializedName("list_id")
    val listId: Int?,

    @SerializedName("banner_info")
    val bannerInfo: BannerBean?
)
