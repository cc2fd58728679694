/*
 * Holds a sub-category nested inside Category, decoded from JSON or restored from a Parcel in the
 * order that writeToParcel writes it.
 */
package com.evnetra.hellobot.home_section.model

import android.os.Parcel
import android.os.Parcelable
import core.common.app.util.json.BaseModel
import core.common.app.util.json.JsonUtils
import org.json.JSONException
import org.json.JSONObject

class SubCategory: BaseModel, Parcelable {

	var seq: Int = 0; private set
	lateinit var title: String
	var imageUrl: String? = null; private set
	var bannerImageUrl: String? = null; private set

	constructor(): super("Sub Category")

	constructor(source: Parcel): this() {
		seq = source.readInt()
		title = source.readString() ?: ""
		// Unlike title, the image fields keep a null written by writeString instead of turning it
		// into an empty string.
		imageUrl = source.readString()
		bannerImageUrl = source.readString()
	}

	override fun decode(obj: JSONObject): BaseModel? {
		start()
		try {
			// Only seq and title are required, and a missing one makes decode call error() and
			// return null.
			seq = obj.getInt("seq")
			title = obj.getString("title")
			// The image fields are optional and may stay null.
			imageUrl = JsonUtils.optValue(String::class.java, obj, "imageUrl")
			bannerImageUrl = JsonUtils.optValue(String::class.java, obj, "bannerImageUrl")
			end()
		} catch(e: JSONException) {
			error()
			e.printStackTrace()
			return null
		}
		return this
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(seq)
		dest.writeString(title)
		dest.writeString(imageUrl)
		dest.writeString(bannerImageUrl)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR: Parcelable.Creator<SubCategory> {
		override fun createFromParcel(source: Parcel): SubCategory = SubCategory(source)

		override fun newArray(size: Int): Array<SubCategory?> = arrayOfNulls(size)
	}
}
