/*
 * Mutable holder for one image-or-text block with its jump url.
 */
package com.solmeza.shudu.supermarket.model.bean

/**
 * 分块图文模式实体bean
 */
class PartitionImgTextBean(type: Int?, content: String?, url: String?) {
    var type  //获取图片还是文案
            : Int? = null //0文案1图片
    var content //具体文案或者图片的url地址
            : String? = null
    var url //跳转的界面
            : String? = null

    /**
     * Only seeds the properties; callers may overwrite them afterwards.
     */
    init {
        this.type = type
        this.content = content
        this.url = url
    }
}
