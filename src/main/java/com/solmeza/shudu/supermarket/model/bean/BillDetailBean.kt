/*
 * Describes one transaction line of a bill, read by Gson from snake_case keys into nullable
 * strings.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Trade fields give the amount, currency and date of the purchase, and posting fields give them as
 * booked, so the two amounts can be in different currencies. Amounts and dates are strings, so
 * callers must parse them and handle null.
 */
data class BillDetailBean(
    /**交易金额*/
    @SerializedName("trade_amount")
    val tradeAmount: String?,
    /**交易地点*/
    @SerializedName("trade_location")
    val tradeLocation: String?,
    /**交易类型*/
    @SerializedName("trade_type")
    val tradeType: String?,
    /**交易备注*/
    @SerializedName("trade_remark")
    val tradeRemark: String?,
    /**交易名称*/
    @SerializedName("trade_name")
    val tradeName: String?,
    /**交易流水号*/
    @SerializedName("trade_id")
    val tradeId: String?,
    /**交易渠道*/
    @SerializedName("trade_channel")
    val tradeChannel: String?,
    /**交易日期*/
    @SerializedName("trade_date")
    val tradeDate: String?,
    /**交易方式*/
    @SerializedName("trade_method")
    val tradeMethod: String?,
    /**交易币种*/
    @SerializedName("trade_currency")
    val tradeCurrency: String?,
    /**记账币种*/
    @SerializedName("posting_currency")
    val postingCurrency: String?,
    /**记账时间*/
    @SerializedName("posting_date")
    val postingDate: String?,
    /**记账金额*/
    @SerializedName("posting_amount")
    val postingAmount: String?
)
