/*
 * Holds one bill statement as read by Gson: credit and cash limits in local currency and USD,
 * billing and due dates, and per-unit and installment lists.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Each annotated field reads its snake_case JSON key; installments has no annotation, so it reads
 * the key matching its field name.
 */
data class BillBean(
    @SerializedName("credit_limit")
    val creditLimit: String?,
    @SerializedName("cash_limit")
    val cashLimit: String?,
    @SerializedName("usd_credit_limit")
    val usdCreditLimit: String?,
    @SerializedName("usd_cash_limit")
    val usdCashLimit: String?,
    @SerializedName("bill_month")
    val billMonth: String?,
    @SerializedName("billing_date")
    val billingDate: String?,
    @SerializedName("due_date")
    val dueDate: String?,
    @SerializedName("billing_day")
    val billingDay: String?,
    @SerializedName("due_day")
    val dueDay: String?,
    @SerializedName("bill_by_unit")
    val billByUnit: List<UnitBillBean>?,
    val installments: List<InstallmentsBean>?
)
