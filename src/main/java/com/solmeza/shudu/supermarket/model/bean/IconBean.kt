/*
 * Holds five nullable strings together as a data class, so equality compares all five.
 */
package com.solmeza.shudu.supermarket.model.bean

data class IconBean(val name: String?, val type: String?, val data: String?, val subtype: String?, val pic: String?)
