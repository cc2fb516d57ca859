/*
 * Mutable holder for a share title, content and url, all nullable.
 */
package com.solmeza.shudu.supermarket.model.bean

data class ShareContentModel(var title: String?, var content: String?, var url: String?)
