package com.solmeza.shudu.supermarket.model.bean

// 排序样式
data class SortBean(
    val key: Int,
    val name: String
)
