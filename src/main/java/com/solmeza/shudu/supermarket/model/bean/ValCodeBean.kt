/*
 * Type and value string pair made Parcelable so it can be passed between Android components;
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.solmeza.shudu.supermarket.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ValCodeBean(val type:String?,val value: String?):Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them: type first, then value.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type)
        writeString(value)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which Android looks up when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ValCodeBean> = object : Parcelable.Creator<ValCodeBean> {
            override fun createFromParcel(source: Parcel): ValCodeBean = ValCodeBean(source)
            override fun newArray(size: Int): Array<ValCodeBean?> = arrayOfNulls(size)
        }
    }
}
