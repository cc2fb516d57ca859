/*
 * Describes one bank login option. Gson fills it from snake_case JSON keys, and it can travel
 * inside a Parcel. writeToParcel writes four strings and then the DescriptionBean list, and the
 * Parcel constructor reads them back in that same order.
 */
package com.solmeza.shudu.supermarket.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class BankLoginElementsBean(
    @SerializedName("login_type")
    val loginType: String?,
    @SerializedName("login_target")
    val loginTarget: String?,
    @SerializedName("login_target_desc")
    val loginTargetDesc: String?,
    @SerializedName("login_type_name")
    val loginTypeName: String?,
    //详细描述
    val description: MutableList<DescriptionBean>
):Parcelable{
    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * would assign values to the wrong properties.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        ArrayList<DescriptionBean>().apply {

            // Passing DescriptionBean's class loader lets readList rebuild the list's entries.
            source.readList(this as MutableList<Any?>, DescriptionBean::class.java.classLoader)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(loginType)
        dest.writeString(loginTarget)
        dest.writeString(loginTargetDesc)
        dest.writeString(loginTypeName)
        dest.writeList(description as MutableList<Any?>)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankLoginElementsBean> = object : Parcelable.Creator<BankLoginElementsBean> {
            override fun createFromParcel(source: Parcel): BankLoginElementsBean {
                return BankLoginElementsBean(source)
            }

            override fun newArray(size: Int): Array<BankLoginElementsBean?> {
                return arrayOfNulls(size)
            }
        }
    }


}
