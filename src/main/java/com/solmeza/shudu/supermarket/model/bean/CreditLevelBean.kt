/*
 * Carries one credit level string, which Gson reads from the JSON key "credit_level".
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

data class CreditLevelBean(
        @SerializedName("credit_level")
        val creditLevel: String
)
