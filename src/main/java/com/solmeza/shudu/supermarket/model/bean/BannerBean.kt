package com.solmeza.shudu.supermarket.model.bean

/**
 * Both fields are nullable; equality compares pic and url together.
 */
data class BannerBean(
    //图片路径
    val pic: String?,
    //地址
    val url: String?
)
