/*
 * Carries one nullable phone string; data class equality compares it.
 */
package com.solmeza.shudu.supermarket.model.event

data class PhoneEvent(val phone: String?)
