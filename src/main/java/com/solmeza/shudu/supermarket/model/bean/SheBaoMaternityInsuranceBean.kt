/*
 * Holds one maternity insurance record that Gson parses from JSON, with the same keys as the
 * endowment record, each kept as a nullable String.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson matches month and type to JSON keys of the same names, since they have no SerializedName.
 */
data class SheBaoMaternityInsuranceBean(
    @SerializedName("month_count")
    val monthCount: String?,
    val month: String?,
    @SerializedName("company_name")
    val companyName: String?,
    @SerializedName("company_percentage")
    val companyPercentage: String?,
    @SerializedName("base_number")
    val baseNumber: String?,
    @SerializedName("monthly_company_income")
    val monthlyCompanyIncome: String?,
    val type: String?,
    @SerializedName("last_pay_date")
    val lastPayDate: String?,
    @SerializedName("monthly_personal_income")
    val monthlyPersonalIncome: String?,
    @SerializedName("personal_percentage")
    val personalPercentage: String?
)
