/*
 * Holds a field description that Gson fills from JSON and Android can pass between components as a
 * Parcelable.
 */
package com.solmeza.shudu.supermarket.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

/**
 * 描述字段
 */
data class DescriptionBean(
        /**
         * 每个字段的正则表达式
         */
        val regex: String?,
        /**
         * 该字段文字展示的标题名称
         */
        @SerializedName("show_name")
        val showName: String?,
        /**
         * 该字段的文字描述
         */
        val name: String?
) :Parcelable{
    /**
     * Reads the three strings in the same order that writeToParcel writes them. A change to either
     * order would put values into the wrong properties.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(regex)
        writeString(showName)
        writeString(name)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DescriptionBean> = object : Parcelable.Creator<DescriptionBean> {
            override fun createFromParcel(source: Parcel): DescriptionBean = DescriptionBean(source)
            override fun newArray(size: Int): Array<DescriptionBean?> = arrayOfNulls(size)
        }
    }
}
