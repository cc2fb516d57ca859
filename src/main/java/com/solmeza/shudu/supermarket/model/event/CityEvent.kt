/*
 * Carries a single nullable city string; data class equality compares that value.
 */
package com.solmeza.shudu.supermarket.model.event

data class CityEvent(val city: String?)
