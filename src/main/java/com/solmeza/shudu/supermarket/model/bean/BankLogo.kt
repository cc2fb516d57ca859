package com.solmeza.shudu.supermarket.model.bean

/**
 * Each image field is nullable and may be absent independently.
 */
data class BankLogo(
    val small: String?,
    val index: String?,
    val white: String?,
    val px80: String?
)
