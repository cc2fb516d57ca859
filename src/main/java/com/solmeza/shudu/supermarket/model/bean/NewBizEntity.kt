/*
 * Immutable holder for a profile, title and subtitle, all non-null.
 */
package com.solmeza.shudu.supermarket.model.bean

data class NewBizEntity(val profile: String, val subTitle: String, val title: String)
