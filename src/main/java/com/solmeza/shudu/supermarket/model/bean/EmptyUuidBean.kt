/*
 * Wraps a single mutable, nullable string value.
 */
package com.solmeza.shudu.supermarket.model.bean

data class EmptyUuidBean(
        var value:String?
)
