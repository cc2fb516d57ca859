/*
 * Gson maps JSON key verify_code to verifyCode; other fields use their property names.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

data class LoginImgVerifyCodeBean(
    val isCaptcha: Int?,
    val img: String?,
    val sign: String?,
    @SerializedName("verify_code") val verifyCode: String?
)
