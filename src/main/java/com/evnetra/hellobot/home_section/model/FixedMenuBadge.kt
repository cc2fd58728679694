/*
 * A badge with a title and an image url. It is filled either from a JSONObject via decode or from
 * a Parcel, and written back to a Parcel in the same field order. Both fields are lateinit, so
 * equals, hashCode and writeToParcel throw if called before decode or the Parcel constructor has
 * set them.
 */
package com.evnetra.hellobot.home_section.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class FixedMenuBadge(): JsonModel(tag = "Fixed Menu Badge"), Parcelable {

	lateinit var title: String
	lateinit var imageUrl: String

	constructor(parcel: Parcel) : this() {
		// Wrapping in a template turns a null read into the text "null" rather than failing the
		// non-null lateinit field.
		title = "${parcel.readString()}"
		imageUrl = "${parcel.readString()}"
	}

	/**
	 * On a missing or non-string key this logs, marks error() and returns null; fields set before
	 * the failure stay assigned.
	 */
	override fun decode(obj: JSONObject): JsonModel? {
		// end runs only after both fields are read; on failure error runs in its place.
		start()

		try {
			title = obj.getString("title")
			imageUrl = obj.getString("imageUrl")
			end()
		} catch (e: JSONException) {
			error()
			e.printStackTrace()
			return null
		}

		return this
	}

	/**
	 * Requires the exact same class, so a subclass instance never equals a FixedMenuBadge.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as FixedMenuBadge

		if (title != other.title) return false
		if (imageUrl != other.imageUrl) return false

		return true
	}

	override fun hashCode(): Int {
		// Hashes the same two fields that equals compares, so equal badges hash alike.
		var result = title.hashCode()
		result = 31 * result + imageUrl.hashCode()
		return result
	}

	/**
	 * Field order here must match the Parcel constructor: title, then imageUrl.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(imageUrl)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Named CREATOR so the Parcelable runtime finds it as the static CREATOR field.
	 */
	companion object CREATOR : Parcelable.Creator<FixedMenuBadge> {
		override fun createFromParcel(parcel: Parcel): FixedMenuBadge {
			return FixedMenuBadge(parcel)
		}

		override fun newArray(size: Int): Array<FixedMenuBadge?> {
			return arrayOfNulls(size)
		}
	}
}
