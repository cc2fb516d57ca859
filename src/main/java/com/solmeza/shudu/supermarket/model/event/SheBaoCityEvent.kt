/*
 * Carries one nullable city string, the same shape as CityEvent but a separate type.
 */
package com.solmeza.shudu.supermarket.model.event

data class SheBaoCityEvent(val city: String?)
