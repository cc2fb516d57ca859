/*
 * Describes one row of a multi-type loan detail list: the constructor's mItemType picks the row
 * kind through getItemType, while the other fields hold loan data that Gson fills from the
 * snake_case JSON keys named in @SerializedName.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * Every property except mItemType is nullable, so a row built for one kind may leave unrelated
 * fields null, and readers must check each one.
 */
data class MultipleLoanDetailBean(
    val mItemType: Int
    , var id: Int?
    , @SerializedName(value = "logo_detail") var logoDetail: String?
    , var title: String?
    , var info: String?
    , var tips: String?
    , var url: String?
    , @SerializedName(value = "amount_min") var amountMin: Int?
    , @SerializedName(value = "amount_max") var amountMax: Int?
    , @SerializedName(value = "amount_showinfo") var amountShowInfo: String?
    , @SerializedName(value = "period_showinfo") var periodShowInfo: String?
    , @SerializedName(value = "apply_list") var applyList: List<ApplyBean>? // 申请要求
    , @SerializedName(value = "apply_info") var applyInfo: String? // 申请必备
    , @SerializedName(value = "apply_content") var applyContent: String? // 申请内容
    , @SerializedName(value = "approval_content") var approvalContent: String? // 审批内容
    , @SerializedName(value = "period_list") var periodList: List<String>?
    , @SerializedName(value = "period_name") var periodName: String?
    , @SerializedName(value = "unique_name") var uniqueName: String?
    , @SerializedName(value = "loan_type") var loanType: String?
    , @SerializedName(value = "web_fangkuan") var webFangkuan: String?
    , @SerializedName(value = "interest_period") var interestPeriod: String?
    , @SerializedName(value = "interest") var interest: String?
    , @SerializedName(value = "logo_circle") var logoCircle: String?
    , @SerializedName(value = "label_list") var labelList: List<String>?
    , @SerializedName(value = "show_device_info") var showDeviceInfo: String? // 设备信息
    , @SerializedName(value = "is_union_login") var isUnionLogin: Int?
    , @SerializedName(value = "url_field") var urlField: List<String>?
    , @SerializedName(value = "show_bee") var showBee: Int?
    , @SerializedName(value = "show_bee_url") var showBeeUrl: String?
) : MultiItemEntity {
    // A multi-item adapter calls this to choose the row layout; it returns mItemType unchanged and
    // does not check that it matches a companion constant.
    override fun getItemType(): Int = mItemType

    // The row kinds are TOP_INFO = 1, MID_HORIZONTAL = 2 and BOT = 3; the private setters let
    // other code read them but not reassign them.
    companion object {
        var TOP_INFO = 1
            private set
        var MID_HORIZONTAL = 2
            private set
        var BOT = 3
            private set
    }
}
