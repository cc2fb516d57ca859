/*
 * Pairs a nullable list of entries with a nullable integer offset.
 */
package com.solmeza.shudu.supermarket.model.bean

data class JsdIndexListBean(
        val list: List<JsdIndexItemBean>?,
        val offset: Int?)
