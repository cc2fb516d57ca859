package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 * description is the only non-nullable field and uses its own name as the JSON key.
 */
data class LoginConfigBean(
    @SerializedName("login_type") val loginType: String?, //string 1：用户名密码登录 2：短信验证码登录 3：短信验证码注册
    @SerializedName("login_target") val loginTarget: String?, //string 手机号或用户名
    @SerializedName("login_target_desc") val loginTargetDesc: String?, //string 账号 或 手机号
    @SerializedName("login_type_name") val loginTypeName: String?, //string 短信验证码登录
    val description: List<DescBean>
)
