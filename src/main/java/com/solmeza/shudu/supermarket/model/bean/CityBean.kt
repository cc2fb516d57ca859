package com.solmeza.shudu.supermarket.model.bean

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

/**
 * A city in the picker's list, indexed by the pinyin of its name.
 */
class CityBean : BaseIndexPinyinBean() {
    var city: String = ""

    override fun getTarget(): String = city
}
