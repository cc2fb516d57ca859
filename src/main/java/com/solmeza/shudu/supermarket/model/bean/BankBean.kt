/*
 * Describes a bank channel with its id, alias, logo set and name.
 */
package com.solmeza.shudu.supermarket.model.bean

data class BankBean(
    val id: Int?,
    //渠道值
    val alias: String?,
    //渠道图片
    val logo: BankLogo?,
    //渠道名称：农业银行
    val name: String?
)
