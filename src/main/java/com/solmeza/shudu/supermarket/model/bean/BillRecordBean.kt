package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 * @Description: 流水详情中的流水账单列表的实体
 */
data class BillRecordBean(
    @SerializedName("corporation_name") val corporationName: String?,//公司名称
    val outcome: String?,//刷卡金额
    val description: String?,//服务名称
    @SerializedName("corporation_ratio") val corporationRatio: String?,//公司分佣比例
    @SerializedName("customer_ratio") val customerRatio: String?,//个人分佣比例
    val month: String?,//所属月份
    @SerializedName("subsidy_outcome") val subsidyOutcome: String?,//刷卡费返现额度
    @SerializedName("corporation_income") val corporationIncome: String?,//公司收入
    @SerializedName("customer_income") val customerIncome: String?,//客户分佣收入
    val income: String?,//预估平台收入
    @SerializedName("subsidy_income") val subsidyIncome: String?,//服务费返现
    val balance: String?,//预估返还金额
    @SerializedName("additional_income") val additionalIncome: String?,//服务收入
    @SerializedName("deal_time") val dealTime: String?//账单时间
)
