/*
 * Holds one review shown under a today connect. It is built from JSON by decode or restored from a
 * Parcel in the same field order that writeToParcel uses.
 */
package com.evnetra.hellobot.home_section.model

import android.os.Parcel
import android.os.Parcelable
import core.common.app.util.json.BaseModel
import org.json.JSONException
import org.json.JSONObject

class ConnectReview: BaseModel, Parcelable {

	lateinit var userName: String
	lateinit var userProfileUrl: String
	lateinit var title: String
	lateinit var emoji: String
	lateinit var content: String

	constructor(): super("Connect Review")

	constructor(source: Parcel): this() {
		// Null strings in the parcel come back as empty strings.
		userName = source.readString() ?: ""
		userProfileUrl = source.readString() ?: ""
		title = source.readString() ?: ""
		emoji = source.readString() ?: ""
		content = source.readString() ?: ""
	}

	override fun decode(obj: JSONObject): BaseModel? {
		start()
		try {
			// The JSON keys differ from the field names: userProfileImageUrl, evalEmoji and
			// evalText feed userProfileUrl, emoji and content. All five keys are required, and any
			// missing one sends the review to error() and null.
			userName = obj.getString("userName")
			userProfileUrl = obj.getString("userProfileImageUrl")
			title = obj.getString("title")
			emoji = obj.getString("evalEmoji")
			content = obj.getString("evalText")

			end()
		} catch(e: JSONException) {
			error()
			e.printStackTrace()
			return null
		}

		return this
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(userName)
		dest.writeString(userProfileUrl)
		dest.writeString(title)
		dest.writeString(emoji)
		dest.writeString(content)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR: Parcelable.Creator<ConnectReview> {
		override fun createFromParcel(source: Parcel): ConnectReview = ConnectReview(source)

		override fun newArray(size: Int): Array<ConnectReview?> = arrayOfNulls(size)
	}
}
