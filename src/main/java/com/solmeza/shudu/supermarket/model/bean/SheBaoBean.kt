/*
 * Gson maps a name, its pinyin and pinyin initial, and a list of login configurations.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Only loginConfig is declared non-nullable; the three name fields may be null.
 */
data class SheBaoBean(
    @SerializedName("shebao_name")
    val shebaoName: String?,
    @SerializedName("shebao_name_pinyin")
    val shebaoNamePinyin: String?,
    @SerializedName("shebao_name_pinyin_first")
    val shebaoNamePinyinFirst: String?,
    @SerializedName("login_config")
    val loginConfig: List<SheBaoLoginConfigBean>
)
