/*
 * Bundles a nullable integer key and name with an optional FlowPic image.
 */
package com.solmeza.shudu.supermarket.model.bean

data class ApplyBean(
    var key: Int?,
    var name: String?,
    val img: FlowPic?
)
