/*
 * Gson model of one city entry from JSON.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

data class GjjCityBeanInfo(
    @SerializedName("city_id")
    val cityId: String?,
    @SerializedName("area_name")
    val areaName: String?,
    @SerializedName("area_name_pinyin")
    val areaNamePinyin: String?,
    @SerializedName("area_name_pinyin_first")
    val areaNamePinyinFirst: String?
)
