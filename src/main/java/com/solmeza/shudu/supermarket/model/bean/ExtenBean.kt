/*
 * Mutable key-value pair. The key is required, and the value may be null.
 */
package com.solmeza.shudu.supermarket.model.bean

data class ExtenBean(
        var key:String,
        var value:String?
)
