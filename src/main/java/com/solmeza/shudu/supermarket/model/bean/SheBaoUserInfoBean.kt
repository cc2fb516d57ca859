package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 *@desc 社保 - 用户信息
 **/
data class SheBaoUserInfoBean(
    val name: String?,
    val nation: String?,
    val mobile: String?,
    val gender: String?,
    @SerializedName("hukou_type")
    val hukouType: String?,
    @SerializedName("certificate_number")
    val certificateNumber: String?,
    @SerializedName("home_address")
    val homeAddress: String?,
    @SerializedName("company_name")
    val companyName: String?,
    @SerializedName("begin_date")
    val beginDate: String?,
    @SerializedName("time_to_work")
    val timeToWork: String?,
)
