/*
 * Holds one field description parsed by Gson, with the keys show_name and is_text_view renamed.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 * isTextView is a non-null Boolean, so it is false when its key is absent.
 */
data class DescBean(

        val regex: String?,
        @SerializedName("show_name")
        val showName: String?,
        val name: String?,
        val hint: String?,
        val content: String?,
        @SerializedName("is_text_view")
        val isTextView:Boolean
)
