/*
 * Holds four JsdIndexItemBean lists that Gson reads from credit_level_loanlist and its _a, _b and
 * _c variants.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so equality is by reference and there is no generated
 * toString or copy; the lists are var, so callers may replace them after parsing.
 */
class UserCreditLevelConfigProductsBean (@SerializedName("credit_level_loanlist")
                                         var  creditLevelLoanlist:List<JsdIndexItemBean>?
                                         ,@SerializedName("credit_level_loanlist_a")
                                         var  creditLevelLoanlistA:List<JsdIndexItemBean>?
                                         ,@SerializedName("credit_level_loanlist_b")
                                         var  creditLevelLoanlistB:List<JsdIndexItemBean>?
                                         ,@SerializedName("credit_level_loanlist_c")
                                         var  creditLevelLoanlistC:List<JsdIndexItemBean>?)
