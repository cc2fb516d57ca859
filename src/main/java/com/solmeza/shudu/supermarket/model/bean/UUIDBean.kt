/*
 * Wraps a single uuid string in a data class for equality and copying.
 */
package com.solmeza.shudu.supermarket.model.bean

data class UUIDBean(val uuid:String)
