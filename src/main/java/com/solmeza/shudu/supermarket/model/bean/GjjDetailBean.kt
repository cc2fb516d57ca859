/*
 * Gson model of a stored login record whose data field nests the full detail payload.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

data class GjjDetailBean(
    val id: String?,
    @SerializedName("login_target")
    val loginTarget: String?,
    val username: String?,
    @SerializedName("time_create")
    val timeCreate: String?,
    val data: GjjRealDetailBean
)
