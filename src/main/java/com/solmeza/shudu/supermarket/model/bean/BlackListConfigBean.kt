/*
 * Holds blacklist configuration parsed by Gson: two percentage strings plus success and fail lists
 * of JsdIndexItemBean. As a Parcelable it writes the two strings, then the two typed lists, and
 * the Parcel constructor reads them back in that order through JsdIndexItemBean.CREATOR.
 */
package com.solmeza.shudu.supermarket.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

data class BlackListConfigBean(
        @SerializedName("percent_fail")
        val percentFail: String?,
        @SerializedName("percent_success")
        val percentSuccess : String?,
        @SerializedName("success_loanlist")
        val successLoanlist : List<JsdIndexItemBean>?,
        @SerializedName("fail_loanlist")
        val failLoanlist :List<JsdIndexItemBean>?
):Parcelable{
    /**
     * createTypedArrayList returns null where writeTypedList was given a null list, so null lists
     * stay null.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.createTypedArrayList(JsdIndexItemBean.CREATOR),
            source.createTypedArrayList(JsdIndexItemBean.CREATOR)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(percentFail)
        writeString(percentSuccess)
        writeTypedList(successLoanlist)
        writeTypedList(failLoanlist)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlackListConfigBean> = object : Parcelable.Creator<BlackListConfigBean> {
            override fun createFromParcel(source: Parcel): BlackListConfigBean = BlackListConfigBean(source)
            override fun newArray(size: Int): Array<BlackListConfigBean?> = arrayOfNulls(size)
        }
    }
}
