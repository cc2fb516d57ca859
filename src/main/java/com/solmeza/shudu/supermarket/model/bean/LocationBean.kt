/*
 * Wraps one nullable location string as an immutable data holder.
 */
package com.solmeza.shudu.supermarket.model.bean

data class LocationBean (
    val location: String?
)
