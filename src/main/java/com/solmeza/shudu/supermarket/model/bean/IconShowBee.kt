/*
 * Gson maps JSON into these settings for showing the bee icon; every property is nullable, so an
 * absent key reads as null.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Title and type have no SerializedName, so they match JSON keys by their own names.
 */
data class IconShowBee(
        @SerializedName("is_show_bee")
        var showBee: Int?,

        @SerializedName("show_bee_url")
        var showBeeUrl: String?,

        @SerializedName("pic_url")
        var picUrl: String?,

        @SerializedName("right_px")
        var rightPx: Int?,

        @SerializedName("bottom_px")
        var bottomPx: Int?,
        var title: List<String>?,
        var type: String?

)
