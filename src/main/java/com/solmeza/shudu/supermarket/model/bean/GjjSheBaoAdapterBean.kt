/*
 * Key-value pair where the key is required and the value may be null.
 */
package com.solmeza.shudu.supermarket.model.bean

data class GjjSheBaoAdapterBean(
    val key: String,
    val value: String?
)
