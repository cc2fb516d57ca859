/*
 * Wrapper whose only field, city_info, carries the city's login configuration.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

data class GjjElementsBean(
    @SerializedName("city_info")
    val cityInfo: GjjElementsInfoBean?
)
