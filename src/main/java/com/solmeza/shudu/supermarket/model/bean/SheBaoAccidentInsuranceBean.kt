/*
 * Gson fills one record of company and personal percentages, a base number, monthly amounts and a
 * last pay date from JSON, renaming snake_case keys.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, so callers parse numbers themselves and handle missing keys.
 */
data class SheBaoAccidentInsuranceBean(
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
