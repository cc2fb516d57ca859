/*
 * Holds a credit-level response parsed by Gson: one status-and-weight item per JSON key, plus an
 * overall score.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

data class CreditLevelDetailBean(

        @field:SerializedName("user_info")
        val userInfo: CreditLevelItemBean?,
        @field:SerializedName("black_list")
        val blackList: CreditLevelItemBean?,
        @field:SerializedName("credit")
        val credit: CreditLevelItemBean?,
        @field:SerializedName("bank_wap")
        val bankWap: CreditLevelItemBean?,
        @field:SerializedName("gjj")
        val gjj: CreditLevelItemBean?,
        @field:SerializedName("shebao")
        val sheBao: CreditLevelItemBean?,
        @field:SerializedName("yys")
        val yys: CreditLevelItemBean?,
        val score: Int?
)
