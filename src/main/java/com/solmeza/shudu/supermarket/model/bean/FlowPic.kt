/*
 * Holds three mutable, nullable strings, x1 through x3.
 */
package com.solmeza.shudu.supermarket.model.bean

data class FlowPic(
        var x1:String? ,
        var x2:String?,
        var x3:String?
)
