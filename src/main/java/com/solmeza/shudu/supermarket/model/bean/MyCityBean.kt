/*
 * Gson maps the JSON keys shortname and pinyin_first onto these nullable fields.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

data class MyCityBean(
    @SerializedName("shortname")
    val shortName: String?,
    @SerializedName("pinyin_first")
    val pinyinFirst: String?
)
