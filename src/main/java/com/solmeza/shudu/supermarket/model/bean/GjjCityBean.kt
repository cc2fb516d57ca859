/*
 * Gson model with two nullable city lists, read from the city_all_list and city_hot_list keys.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

data class GjjCityBean(

        @field:SerializedName("city_all_list")
        val cityAllList: List<GjjCityBeanInfo>?,
        @field:SerializedName("city_hot_list")
        val cityHotList: List<GjjCityBeanInfo>?
)
