/*
 * Gson model of one city's name fields together with its login_config list, reached through
 * GjjElementsBean's city_info field.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

data class GjjElementsInfoBean(
    @SerializedName("area_name")
    val areaName: String?,
    @SerializedName("area_name_pinyin")
    val areaNamePinyin: String?,
    @SerializedName("area_name_pinyin_first")
    val areaNamePinyinFirst: String?,
    @SerializedName("login_config")
    val loginConfig: List<LoginConfigBean>
)
