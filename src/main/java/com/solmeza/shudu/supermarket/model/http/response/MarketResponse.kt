/*
 * Generic server envelope whose data is null when the converter sees res other than 1.
 */
package com.solmeza.shudu.supermarket.model.http.response

data class MarketResponse<out T>(val res: Int, val data: T?, val code:Int, val msg:String)
