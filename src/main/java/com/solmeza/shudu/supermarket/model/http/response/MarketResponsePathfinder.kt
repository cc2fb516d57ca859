/*
 * Reads only the envelope fields, so the converter can check res before decoding data.
 */
package com.solmeza.shudu.supermarket.model.http.response

data class MarketResponsePathfinder(
        val res: Int, val code:Int, val msg: String)
