/*
 * Holds one row of a blacklist-check list, parsed from JSON by Gson and passable between Android
 * components as a Parcelable. The Parcel constructor reads the five strings in exactly the order
 * writeToParcel writes them, so any added or reordered field must change both together.
 */
package com.solmeza.shudu.supermarket.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BlackListCheckListBean(
    val realname :String?,
    @SerializedName("id_num")
    val idNum :String?,
    val mobile :String?,
    val result :String?,
    @SerializedName("time_update")
    val timeUpdate :String
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(realname)
        parcel.writeString(idNum)
        parcel.writeString(mobile)
        parcel.writeString(result)
        parcel.writeString(timeUpdate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when recreating it from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BlackListCheckListBean> {
        override fun createFromParcel(parcel: Parcel): BlackListCheckListBean {
            return BlackListCheckListBean(parcel)
        }

        override fun newArray(size: Int): Array<BlackListCheckListBean?> {
            return arrayOfNulls(size)
        }
    }

}
