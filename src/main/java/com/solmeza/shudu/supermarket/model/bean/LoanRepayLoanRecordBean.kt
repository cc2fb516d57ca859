package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 * repay_amount string 本次已还款金额
contract_number string 合同编号
repay_date string 还款时间
repay_penalty string 本次已还款罚息金额
repay_interest string 本次已还款利息金额
repay_capital string 本次已还款本金金额
 */
data class LoanRepayLoanRecordBean(
    @SerializedName("accounting_date") val accountingDate: String?,
    @SerializedName("repay_amount") val repayAmount: String?,
    @SerializedName("contract_number") val contractNumber: String?,
    @SerializedName("repay_date") val repayDate: String?,
    @SerializedName("repay_penalty") val repayPenalty: String?,
    @SerializedName("repay_interest") val repayInterest: String?,
    @SerializedName("repay_capital") val repayCapital: String?
)
