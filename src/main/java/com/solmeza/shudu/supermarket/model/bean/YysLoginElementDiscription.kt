/*
 * One description entry holding a regex string, a display name read from show_name, and a name;
 * all are nullable.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

data class YysLoginElementDiscription(
    val regex: String?,
    @SerializedName("show_name")
    val showName: String?,
    val name: String?
)
