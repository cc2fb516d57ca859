/*
 * Pairs a nullable status string with a nullable integer weight.
 */
package com.solmeza.shudu.supermarket.model.bean

data class CreditLevelItemBean(

        val status: String?,
        val weight: Int?
)
