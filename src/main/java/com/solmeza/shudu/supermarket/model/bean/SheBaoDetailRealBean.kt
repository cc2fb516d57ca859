/*
 * Groups the parsed social-insurance payload: user info, medical consumption records and one list
 * per insurance category, each bound by @SerializedName to its snake_case JSON key.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Only userInfo and consumptions are declared nullable; the five insurance lists have non-null
 * types, so callers read them without null checks.
 */
data class SheBaoDetailRealBean(
    //用户个人信息
    @SerializedName("user_info")
    val userInfo: SheBaoUserInfoBean?,
    //医保消费
    val consumptions: List<SheBaoConsumptionBean>?,
    //养老保险
    @SerializedName("endowment_insurance")
    val endowmentInsurances: List<SheBaoEndowmentInsuranceBean>,
    //生育保险
    @SerializedName("maternity_insurance")
    val maternityInsurances: List<SheBaoMaternityInsuranceBean>,
    //工伤保险
    @SerializedName("accident_insurance")
    val accidentInsurances: List<SheBaoAccidentInsuranceBean>,
    //失业保险
    @SerializedName("unemployment_insurance")
    val unemploymentInsurances: List<SheBaoUnemploymentInsuranceBean>,
    //医疗保险
    @SerializedName("medical_insurance")
    val medicalInsurances: List<SheBaoMedicalInsuranceBean>
)
