/*
 * Holds the details of one loan product as Gson reads them from JSON, with @SerializedName mapping
 * each snake_case key to a camelCase property and unannotated properties (id, title, info, tips,
 * url) matched by their own names.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so a key missing from the JSON leaves that property null and
 * callers must null-check each one. The amount bounds must arrive as JSON numbers that fit an Int.
 */
data class LoanDetailBean(
      var id: Int?,
      @SerializedName("logo_detail")
      var logoDetail: String?,
      var title: String?,
      var info: String?,
      var tips: String?,
      var url: String?,
      @SerializedName("amount_min")
      var amountMin: Int?,
      @SerializedName("amount_max")
      var amountMax: Int?,
      @SerializedName("amount_showinfo")
      var amountShowInfo: String?,
      @SerializedName("period_showinfo")
      var periodShowInfo: String?,
      @SerializedName("apply_list")
      var applyList: List<ApplyBean>?,
      @SerializedName("apply_info")
      var applyInfo: String?,
      @SerializedName("apply_content")
      var applyContent: String?,
      @SerializedName("approval_content")
      var approvalContent: String?,
      @SerializedName("period_list")
      var periodList: List<String>?,
      @SerializedName("period_name")
      var periodName: String?,
      @SerializedName("unique_name")
      var uniqueName: String?,
      @SerializedName("loan_type")
      var loanType: String?,
      @SerializedName("web_fangkuan")
      var webFangkuan: String?,
      @SerializedName("interest_period")
      var interestPeriod: String?,
      @SerializedName("interest")
      var interest: String?,
      @SerializedName("logo_circle")
      var logoCircle: String?,
      @SerializedName("label_list")
      var labelList: String?,
      @SerializedName("show_device_info")
      var showDeviceInfo: String?
)
