/*
 * Pairs a string key with a name; both properties are reassignable.
 */
package com.solmeza.shudu.supermarket.model.bean

data class AmountFilterOrderBean(
    var key: String,
    var name: String
)
