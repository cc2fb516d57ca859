/*
 * Key/value row with a mutable boolean tag; only value is nullable.
 */
package com.solmeza.shudu.supermarket.model.bean

data class SheBaoAdapterBean(val key: String, val value: String?, var tag: Boolean)
