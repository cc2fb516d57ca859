/*
 * Wraps one fetched record's id, username and creation time around its payload, reading the
 * login_target and time_create keys.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

data class SheBaoDetailBean(
    val id: String?,
    @SerializedName("login_target")
    val loginTarget: String?,
    val username: String?,
    @SerializedName("time_create")
    val timeCreate: String?,
    val data: SheBaoDetailRealBean
)
