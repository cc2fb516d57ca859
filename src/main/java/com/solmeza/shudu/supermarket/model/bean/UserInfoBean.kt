/*
 * User profile that Gson parses from JSON; only the multi-word properties carry SerializedName,
 * and the rest match their JSON keys as written.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 * numMessage is the only non-nullable field, a Kotlin Int, so it holds a number even when the
 * other fields are null.
 */
data class UserInfoBean(val id: String?,
                        val username: String?,
                        val mobile: String?,
                        @SerializedName("num_message")
                        val numMessage: Int,
                        val realname: String?,
                        @SerializedName("id_no")
                        val idNo: String?,
                        val job: String?,
                        @SerializedName("credit_status")
                        val creditStatus: String?,
                        val token: String?)
