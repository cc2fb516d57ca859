package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 *@desc 失业险
 **/
data class SheBaoUnemploymentInsuranceBean(
    @SerializedName("last_pay_date")
    val lastPayDate: String?,
    @SerializedName("company_percentage")
    val companyPercentage: String?,
    @SerializedName("personal_percentage")
    val personalPercentage: String?,
    @SerializedName("month_count")
    val monthCount: String?,
    val month: String?,
    @SerializedName("base_number")
    val baseNumber: String?,
    @SerializedName("company_name")
    val companyName: String?,
    @SerializedName("monthly_personal_income")
    val monthlyPersonalIncome: String?,
    @SerializedName("monthly_company_income")
    val monthlyCompanyIncome: String?,
    val type: String?,
)
