/*
 * Holds two non-null strings, zx and share, as one value.
 */
package com.solmeza.shudu.supermarket.model.bean

data class LinkBean(
    val zx: String,
    val share: String
)
