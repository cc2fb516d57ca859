package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson binds the verify_code JSON key to this nullable string.
 */
data class VerifyCodeBean(@SerializedName("verify_code")
                             val verifyCode: String?)
