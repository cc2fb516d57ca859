package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 * @Description: 申请的记录信息及状态
 */
data class BillResultBean(
    val id: String?,
    @SerializedName("ticketId") val ticket_id: String?,
    @SerializedName("login_target") val login_target: String?,//登录平台
    val username: String?,
    @SerializedName("time_create") val timeCreate: String?,//申请日期
    val status: String?,//申请状态
    @SerializedName("name_on_card") val nameOnCard: String?,//持卡人
    @SerializedName("card_no") val cardNo: String?//卡号
)
