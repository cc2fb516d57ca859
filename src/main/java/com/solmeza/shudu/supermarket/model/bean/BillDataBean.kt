/*
 * Wraps one bill payload with its owner's login target, username and creation time.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

data class BillDataBean(
    val id: Int?,
    @SerializedName("login_target")
    val loginTarget: Int,
    val username: String?,
    @SerializedName("time_create")
    val timeCreate: String,
    val data: BillInfoBean
)
