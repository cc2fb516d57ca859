/*
 * Gson-parsed banner content; every value is a nullable, read-only string.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Type, tips and data have no annotation, so they bind to JSON keys of the same names.
 */
data class IndexMiddleBannerBean (
        @SerializedName("bg_pic")
        val bgPic: String?,
        @SerializedName("banner_title")
        val bannerTitle: String?,
        val type: String?,
        val tips: String?,
        val data: String?
)
