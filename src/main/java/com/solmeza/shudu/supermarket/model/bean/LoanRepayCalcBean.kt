/*
 * Holds four repayment-calculation figures as nullable Strings read by Gson, two of them mapped
 * from snake_case keys.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

data class LoanRepayCalcBean(
    val repay: String?,
    @SerializedName("repay_period")
    val repayPeriod: String?,
    val interest: String?,
    @SerializedName("interest_period")
    val interestPeriod: String?
)
