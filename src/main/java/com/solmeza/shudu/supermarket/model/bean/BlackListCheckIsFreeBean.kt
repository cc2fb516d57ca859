/*
 * Gson fills this reply, mapping keys checkmore, ticket_id and blacklist_result onto camelCase
 * properties; free keeps its name.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

data class BlackListCheckIsFreeBean(
    val free: Int,
    @SerializedName("checkmore")
    val checkMore: Int,
    @SerializedName("ticket_id")
    val ticketId :String,
    @SerializedName("blacklist_result")
    val blacklistResult :Int
)
