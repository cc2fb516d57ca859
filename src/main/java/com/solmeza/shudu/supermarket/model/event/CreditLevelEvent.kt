/*
 * Carries one nullable credit level string; equality compares that value.
 */
package com.solmeza.shudu.supermarket.model.event

data class CreditLevelEvent(val creditLevel: String?)
