/*
 * Describes one login option that Gson parses from JSON: its type, target, display names and a
 * list of DescBean entries.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

data class SheBaoLoginConfigBean(
    @SerializedName("login_type")
    val loginType: String?,
    @SerializedName("login_target")
    val loginTarget: String?,
    @SerializedName("login_target_desc")
    val loginTargetDesc: String?,
    @SerializedName("login_type_name")
    val loginTypeName: String?,
    val description:List<DescBean>
)
