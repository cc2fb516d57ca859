/*
 * Passes five bill-list parameters through an Android Parcel: writeToParcel writes them in a fixed
 * order, and the Parcel constructor, reached via CREATOR, reads them back in that order. Nullable
 * Ints use writeValue/readValue so a null survives the trip.
 */
package com.solmeza.shudu.supermarket.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description: 账单列表参数实体
 */
data class BillListParamBean(
    var type: String?,
    var status: Int?,
    var ticketId: String?,
    var loginTarget: Int?,
    var loanType: Int?
) : Parcelable {

    /**
     * Read order must match writeToParcel exactly; swapping two lines would shift values into the
     * wrong fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?
    )
    
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeValue(status)
        dest.writeString(ticketId)
        dest.writeValue(loginTarget)
        dest.writeValue(loanType)
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillListParamBean> = object : Parcelable.Creator<BillListParamBean> {
            override fun createFromParcel(source: Parcel): BillListParamBean {
                return BillListParamBean(source)
            }

            override fun newArray(size: Int): Array<BillListParamBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
