/*
 * Holds one medical-insurance consumption record that Gson parses from JSON, with @SerializedName
 * mapping each snake_case key to its camelCase property.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Every amount and the date are nullable strings, so a missing key becomes null and no numeric or
 * date parsing happens here; type has no annotation and is matched by its own name.
 */
data class SheBaoConsumptionBean(
        @SerializedName("personal_account_spending")
        val personalAccountSpending: String?,
        @SerializedName("balance_date")
        val balanceDate: String?,
        @SerializedName("medical_institution")
        val medicalInstitution: String?,
        @SerializedName("large_cost")
        val largeCost: String?,
        @SerializedName("total_amount")
        val totalAmount: String?,
        @SerializedName("overall_account_spending")
        val overallAccountSpending: String?,
        @SerializedName("cash_payment")
        val cashPayment: String?,
        @SerializedName("other_support")
        val otherSupport: String?,
        val type: String?
)
