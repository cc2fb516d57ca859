/*
 * Holds one login option with Gson mapping the snake_case keys login_type, login_target and
 * login_type_name; all four fields are nullable, so callers must null-check each one, including
 * the description list.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

data class YysLoginElementBean(
    @SerializedName("login_type")
    val loginType: String?,
    @SerializedName("login_target")
    val loginTarget: String?,
    @SerializedName("login_type_name")
    val loginTypeName: String?,
    val description: List<YysLoginElementDiscription>?
)
