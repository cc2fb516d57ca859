/*
 * Gson model of the detail payload nested in GjjDetailBean.data, grouping user info with bill,
 * loan and repayment record lists.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

data class GjjRealDetailBean(
    @SerializedName("user_info")
    val userInfo: GjjUserInfoBean?,
    @SerializedName("bill_record")
    val billRecords: List<BillRecordBean>?,
    @SerializedName("loan_info")
    val loanInfos: List<LoanInfoBean>?,
    @SerializedName("loan_repay_loan_record")
    val loanRepayLoanRecords: List<LoanRepayLoanRecordBean>
)
