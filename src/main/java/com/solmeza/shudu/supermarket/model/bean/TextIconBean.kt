/*
 * Holds a text string and an integer icon id as one immutable value.
 */
package com.solmeza.shudu.supermarket.model.bean

data class TextIconBean(val text:String, val  iconId:Int)
