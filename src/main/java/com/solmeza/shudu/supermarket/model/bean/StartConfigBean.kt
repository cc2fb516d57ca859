package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 *@desc 启动配置
 **/
data class StartConfigBean(
    @SerializedName("start_config")
    val startConfig: BannerBean
)
