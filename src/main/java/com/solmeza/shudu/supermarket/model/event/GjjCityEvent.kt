/*
 * Carries a city name and a city id, both nullable strings.
 */
package com.solmeza.shudu.supermarket.model.event

data class GjjCityEvent(val cityName: String?, val cityId: String?)
