/*
 * Holds an advertisement's title and the URL it links to.
 */
package com.solmeza.shudu.supermarket.model.bean

data class AdvertisementBean(
    //标题
    val title: String?,
    //跳转URL
    val url: String?
)
