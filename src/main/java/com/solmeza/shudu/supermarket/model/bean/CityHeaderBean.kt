package com.solmeza.shudu.supermarket.model.bean

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

/**
 * A header row of the city picker (current or hot cities): its cities in a grid, under its own
 * group title and index letter.
 */
class CityHeaderBean(var cityList: List<String>, private val title: String, indexBarTag: String) : BaseIndexPinyinBean() {
    init {
        baseIndexTag = indexBarTag
    }

    override fun getTarget(): String = title

    override fun isNeedToPinyin(): Boolean = false

    override fun getSuspensionTag(): String = title
}
