/*
 * Holds a sub-category with a title and optional image URLs. Moshi builds its JSON adapter from
 * the annotation, while Parcelable support is written by hand through writeToParcel and the nested
 * Creator.
 */
package com.evnetra.hellobot.home.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubCategory(
    val seq: Int = 0,
    val title: String,
    val imageUrl: String? = null,
    val bannerImageUrl: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so the two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(seq)
        out.writeString(title)
        out.writeString(imageUrl)
        out.writeString(bannerImageUrl)
    }

    class Creator : Parcelable.Creator<SubCategory> {
        override fun createFromParcel(parcel: Parcel): SubCategory {
            return SubCategory(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SubCategory?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubCategory> = Creator()
    }
}
