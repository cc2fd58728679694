/*
 * Extends ChatbotSkillSeq with a banner image URL, filled either from JSON through decode or from
 * a Parcel through CREATOR. decode runs the parent parse before reading imageUrl, and the Parcel
 * constructor must read fields in the order writeToParcel writes them.
 */
package com.evnetra.hellobot.home_section.model

import android.os.Parcel
import android.os.Parcelable
import com.evnetra.hellobot.home_section.model.model_interface.SkillBannerImage
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

open class RecommendedSkill(): ChatbotSkillSeq(TAG = "Recommended Skill"), SkillBannerImage {
	override lateinit var imageUrl: String

	/**
	 * Reads the byte, two ints and string in writeToParcel's order; a null string becomes empty,
	 * so imageUrl is always initialised.
	 */
	constructor(source: Parcel): this() {
		chatbotAvailable = source.readByte() != 0.toByte()
		fixedMenuSeq = source.readInt()
		chatbotSeq = source.readInt()
		imageUrl = source.readString() ?: ""
	}

	/**
	 * Returns null when the parent parse fails or imageUrl is missing; end() runs only once
	 * imageUrl is set.
	 */
	override fun decode(obj: JSONObject): JsonModel? {
		super.decode(obj) ?: return null
		try {
			imageUrl = obj.getString("imageUrl")
			end()
		} catch (e: JSONException) {
			error()
			e.printStackTrace()
			return null
		}
		return this
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RecommendedSkill) return false
		if (!super.equals(other)) return false
		if (imageUrl != other.imageUrl) return false

		return true
	}
	override fun hashCode(): Int {
		var result = super.hashCode()
		result = 31 * result + imageUrl.hashCode()
		return result
	}

	/**
	 * Only these four fields go into the Parcel.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeByte((if (chatbotAvailable) 1 else 0).toByte())
		dest.writeInt(fixedMenuSeq)
		dest.writeInt(chatbotSeq)
		dest.writeString(imageUrl)
	}
	override fun describeContents(): Int = 0

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<RecommendedSkill> = object : Parcelable.Creator<RecommendedSkill> {
			override fun createFromParcel(source: Parcel): RecommendedSkill? = RecommendedSkill(source)
			override fun newArray(size: Int): Array<RecommendedSkill?> = arrayOfNulls(size)
		}
	}
}
