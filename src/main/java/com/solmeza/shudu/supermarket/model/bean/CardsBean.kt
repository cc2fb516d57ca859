/*
 * Holds one card parsed by Gson, mapping snake_case keys like name_on_card to camelCase
 * properties; bills holds its BillBean entries.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

data class CardsBean(
    @SerializedName("name_on_card")
    val nameOnCard: String?,
    @SerializedName("card_nick")
    val cardNick: String?,
    @SerializedName("limit_rmb")
    val limitRmb: String?,
    @SerializedName("limit_usd")
    val limitUsd :String?,
    @SerializedName("card_no")
    val cardNo :String?,
    val freeday :String?,
    val bills :MutableList<BillBean>
)
