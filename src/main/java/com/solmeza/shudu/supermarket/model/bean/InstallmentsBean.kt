/*
 * Gson-parsed installment details, all kept as nullable strings, so fees, amounts and month counts
 * must be parsed before any arithmetic.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys transferfee_desc and handingfee_desc have no underscore inside the fee part, so
 * renaming a property must leave its SerializedName string unchanged.
 */
data class InstallmentsBean(
        @SerializedName("transfer_fee")
        val transferFee: String?,
        @SerializedName("transferfee_desc")
        val transferfeeDesc: String?,
        @SerializedName("handing_fee")
        val handingFee: String?,
        @SerializedName("handingfee_desc")
        val handingfeeDesc: String?,
        @SerializedName("installment_desc")
        val installmentDesc: String?,
        @SerializedName("installment_type")
        val installmentType: String?,
        @SerializedName("current_month")
        val currentMonth: String?,
        @SerializedName("total_month")
        val totalMonth: String?,
        @SerializedName("related_trade_id")
        val relatedTradeId: String?,
        @SerializedName("currency_type")
        val currencyType: String?,
        @SerializedName("amount_money")
        val amountMoney: String?
)
