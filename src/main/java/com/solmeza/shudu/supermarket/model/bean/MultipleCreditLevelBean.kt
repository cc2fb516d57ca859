/*
 * Row for a multi-type list; getItemType reports mItemType, one of TOP, MID or BOT, and the
 * nullable fields hold that row's data.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MultipleCreditLevelBean(
    val mItemType: Int,
    var creditLevel: String?,
    var creditLevelDetailBean: CreditLevelDetailBean?,
    var userCreditLevelConfigProductsBean: UserCreditLevelConfigProductsBean?,
    var blackListCheckIsFreeBean: BlackListCheckIsFreeBean?,
    var textIconBeans: List<TextIconBean>?
): MultiItemEntity {
    /**
     * Distinct codes 1 to 3 let the three row kinds be told apart.
     */
    companion object {
        var TOP = 1
            private set
        var MID = 2
            private set
        var BOT = 3
            private set
    }

    override fun getItemType(): Int {
        return mItemType
    }
}
