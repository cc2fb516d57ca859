/*
 * Bill summary that Gson fills from JSON, with each property bound to the snake_case key named in
 * its SerializedName, so a property can be renamed but a key cannot change without breaking
 * parsing.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.google.gson.annotations.SerializedName

/**
 * All amounts are nullable strings, so callers must parse them and handle null.
 */
data class UnitBillBean(@SerializedName("due_amount_min")val dueAmountMin:String?
                        , @SerializedName("due_amount")val dueAmount:String?
                        , @SerializedName("interest")val interest:String?
                        , @SerializedName("due_unit")val dueUnit:String?
                        , @SerializedName("last_balance")val lastBalance:String?
                        , @SerializedName("last_payment")val lastPayment:String?
                        , @SerializedName("bill_detail")val billDetail:List<BillDetailBean>?)
