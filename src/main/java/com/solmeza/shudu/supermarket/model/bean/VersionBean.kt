/*
 * Version-check result that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. Only upgradeInfo has a SerializedName key; the other properties use their own names.
 */
package com.solmeza.shudu.supermarket.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VersionBean(val version: String?,
                      val upgrade: Int?,
                      val downloadUrl: String?,
                      @SerializedName("upgrade_info")
                      val upgradeInfo: String?
) : Parcelable {
    /**
     * upgrade is read with readValue because it is a nullable Int, which readInt cannot represent.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    /**
     * The write order must match the constructor's read order exactly, or every later field shifts
     * into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(version)
        // writeValue stores a type tag ahead of the value, so a null upgrade survives the round
        // trip.
        writeValue(upgrade)
        writeString(downloadUrl)
        writeString(upgradeInfo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VersionBean> = object : Parcelable.Creator<VersionBean> {
            override fun createFromParcel(source: Parcel): VersionBean = VersionBean(source)
            override fun newArray(size: Int): Array<VersionBean?> = arrayOfNulls(size)
        }
    }
}
