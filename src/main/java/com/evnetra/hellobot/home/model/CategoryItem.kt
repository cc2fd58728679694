/*
 * Carries a category with its title, image and list of subcategories, read from JSON and passed
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must keep
 * the same order: seq, title, imageUrl, the subcategory count, then each SubCategory.
 */
package com.evnetra.hellobot.home.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryItem(val seq: Int = 0, val title: String, val imageUrl: String, val subCategories: ArrayList<SubCategory>) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(seq)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        // The count tells the reader how many SubCategory records follow. With two items, the
        // parcel holds seq, title, imageUrl, 2, then two records.
        parcel.writeInt(subCategories.size)
        subCategories.forEach { subCategory ->
            subCategory.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CategoryItem> {
        override fun createFromParcel(parcel: Parcel): CategoryItem {
            val seq = parcel.readInt()
            // !! throws if the parcel holds null where a string is expected.
            val title = parcel.readString()!!
            val imageUrl = parcel.readString()!!
            val n = parcel.readInt()
            val subCategories = ArrayList<SubCategory>(n)
            for (i in 0 until n)
                subCategories.add(SubCategory.CREATOR.createFromParcel(parcel))
            return CategoryItem(seq, title, imageUrl, subCategories)
        }

        override fun newArray(size: Int): Array<CategoryItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryItem> = Creator()
    }
}
