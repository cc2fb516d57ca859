/*
 * Holds an optional status string and an optional integer weight, both nullable.
 */
package com.solmeza.shudu.supermarket.model.bean

data class CreditLevelBankWap(
        val status: String?,
        val weight: Int?
)
