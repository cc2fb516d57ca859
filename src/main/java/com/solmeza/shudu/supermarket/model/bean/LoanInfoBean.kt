/*
 * Carries one loan's details as a plain Gson-mapped value with no behavior of its own, covering
 * borrower and second-party identity and bank fields, amounts, dates, periods and overdue figures.
 * Every value, including amounts, day counts and percentages, is a nullable String, so readers
 * must parse numbers themselves and handle null for any key the JSON lacks.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

data class LoanInfoBean(
    val status: String?,
    @SerializedName("mailing_address")
    val mailingAddress: String?,
    @SerializedName("last_repay_date")
    val lastRepayDate: String?,
    @SerializedName("repay_type")
    val repayType: String?,
    val periods: String?,
    @SerializedName("remain_amount")
    val remainAmount: String?,
    @SerializedName("overdue_penalty")
    val overduePenalty: String?,
    @SerializedName("overdue_interest")
    val overdueInterest: String?,
    @SerializedName("loan_type")
    val loanType: String?,
    @SerializedName("second_bank_account_name")
    val secondBankAccountName: String?,
    @SerializedName("id_card")
    val idCard: String?,
    @SerializedName("second_phone")
    val secondPhone: String?,
    @SerializedName("house_address")
    val houseAddress: String?,
    @SerializedName("bank_account")
    val bankAccount: String?,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("second_corporation_name")
    val secondCorporationName: String?,
    @SerializedName("person_name")
    val personName: String?,
    @SerializedName("contract_number")
    val contractNumber: String?,
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("commercial_contract_number")
    val commercialContractNumber: String?,
    @SerializedName("commercial_amount")
    val commercialAmount: String?,
    @SerializedName("bank_account_name")
    val bankAccountName: String?,
    @SerializedName("loan_amount")
    val loanAmount: String?,
    @SerializedName("overdue_capital")
    val overdueCapital: String?,
    val bank: String?,
    @SerializedName("overdue_days")
    val overdueDays: String?,
    @SerializedName("monthly_repay_amount")
    val monthlyRepayAmount: String?,
    val phone: String?,
    @SerializedName("second_bank_account")
    val secondBankAccount: String?,
    @SerializedName("remain_periods")
    val remainPeriods: String?,
    @SerializedName("second_id_card")
    val secondIdCard: String?,
    @SerializedName("penalty_interest_percent")
    val penaltyInterestPercent: String?,
    @SerializedName("loan_interest_percent")
    val loanInterestPercent: String?
)
