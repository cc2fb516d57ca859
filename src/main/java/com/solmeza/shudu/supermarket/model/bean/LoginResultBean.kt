/*
 * Makes the login result Parcelable so it can be passed between Android components. writeToParcel
 * writes the four fields, and the Parcel constructor, called through CREATOR, reads them back in
 * the same order.
 */
package com.solmeza.shudu.supermarket.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoginResultBean(
    @SerializedName("re_second_login") val reSecondLogin: Int?, //重新二次登陆
    @SerializedName("ticket_id") val ticketId: String?, //string 设备唯一识别码
    @SerializedName("second_login") val secondLogin: Int?,
    @SerializedName("val_code") val valCode: ValCodeBean?
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly; any mismatch shifts every later field.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readParcelable(ValCodeBean::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue records the type with the value, so a null Int reads back as null.
        dest.writeValue(reSecondLogin)
        dest.writeString(ticketId)
        dest.writeValue(secondLogin)
        dest.writeParcelable(valCode, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginResultBean> = object : Parcelable.Creator<LoginResultBean> {
            override fun createFromParcel(source: Parcel): LoginResultBean {
                return LoginResultBean(source)
            }

            override fun newArray(size: Int): Array<LoginResultBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
