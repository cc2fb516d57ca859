/*
 * Holds one list entry that Gson reads from JSON, with @SerializedName mapping the snake_case
 * keys, and lets that entry pass between Android components as a Parcelable. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them. CREATOR hands that
 * constructor to the platform whenever it rebuilds instances.
 */
package com.solmeza.shudu.supermarket.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class JsdIndexItemBean(
    val id: Int?,
    val title: String?,
    @SerializedName("logo_list")
    val logoList: String?,
    val info: String?,
    @SerializedName("usercount")
    val userCount: String?,
    val interest: String?,
    @SerializedName("interest_period")
    val interestPeriod: String?,
    @SerializedName("loan_type")
    val loanType: String?,
    val rate: String,
    @SerializedName("is_hot")
    val isHot: Int?,
    @SerializedName("logo_circle")
    val logoCircle: String?,
    val url: String?,
    @SerializedName("amount_showinfo")
    val amountShowInfo: String?,
    @SerializedName("label_list")
    val labelList: List<String>?,
    @SerializedName("list_tag")
    val listTag: List<String>?
) : Parcelable {
    /**
     * Reads each field in the same order writeToParcel wrote it, so reordering either side shifts
     * every later value into the wrong field. The !! on rate throws if the parcel holds null in
     * that slot, because rate is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    ) {
    }

    /**
     * id and isHot go through writeValue so that a null Int survives the round trip and comes back
     * as null through readValue and as? Int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeString(logoList)
        parcel.writeString(info)
        parcel.writeString(userCount)
        parcel.writeString(interest)
        parcel.writeString(interestPeriod)
        parcel.writeString(loanType)
        parcel.writeString(rate)
        parcel.writeValue(isHot)
        parcel.writeString(logoCircle)
        parcel.writeString(url)
        parcel.writeString(amountShowInfo)
        parcel.writeStringList(labelList)
        parcel.writeStringList(listTag)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JsdIndexItemBean> {
        override fun createFromParcel(parcel: Parcel): JsdIndexItemBean {
            return JsdIndexItemBean(parcel)
        }

        override fun newArray(size: Int): Array<JsdIndexItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
