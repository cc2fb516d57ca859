package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 * @Description: 账单信息的实体
 */
data class BillInfoBean(
    @SerializedName("bank_name") val bankName: String?,
    @SerializedName("id_no") val idNo: String?,
    @SerializedName("person_name") val personName: String?,
    @SerializedName("phone_no") val phoneNo: String?,

    val cards: CardsBean?
)
