/*
 * Extends SkillBase with a banner image, an open flag and an absolute expiry time. decode runs the
 * base decode first and only then reads its own keys. The Parcel constructor restores both the
 * base and own fields in the order writeToParcel writes them.
 */
package com.evnetra.hellobot.home_section.model

import android.os.Parcel
import android.os.Parcelable
import com.evnetra.hellobot.home_section.model.model_interface.SkillBanner
import core.common.app.util.json.BaseModel
import org.json.JSONException
import org.json.JSONObject

class NewSkill: SkillBase, SkillBanner {

	override lateinit var imageUrl: String
	var isOpen: Boolean = false; private set
	var expireTime: Long = 0L; private set

	constructor() : super("New Skill")

	constructor(source: Parcel): this() {
		isActive = source.readByte() != 0.toByte()
		seq = source.readInt()
		groupSeq = source.readInt()
		imageUrl = source.readString() ?: ""
		isOpen = source.readByte() != 0.toByte()
		expireTime = source.readLong()
	}

	override fun decode(obj: JSONObject): BaseModel? {
		// A null from the base decode stops here, before any of this class's own fields are read.
		return if(super.decode(obj) == null) null else {
			start()
			try {
				imageUrl = obj.getString("imageUrl")
				isOpen = obj.getBoolean("isOpen")
				// leftTime is a remaining duration added to the clock at decode time. For example,
				// leftTime 60000 decoded at time T gives T + 60000, while a missing key gives T -
				// 1, which is already past.
				val left = obj.optLong("leftTime", -1L)
				expireTime = System.currentTimeMillis() + left
				end()
			} catch(e: JSONException) {
				error()
				e.printStackTrace()
				return null
			}
			this
		}
	}

	/**
	 * Compares the base fields through super.equals plus all three own fields. hashCode mixes the
	 * same fields, so equal skills get equal hashes.
	 */
	override fun equals(other: Any?): Boolean {
		if(this === other) return true

		if(other !is NewSkill) return false
		if(!super.equals(other)) return false

		if(imageUrl != other.imageUrl) return false
		if(isOpen != other.isOpen) return false
		return expireTime == other.expireTime
	}

	override fun hashCode(): Int {
		var result = super.hashCode()
		result = 31 * result + imageUrl.hashCode()
		result = 31 * result + isOpen.hashCode()
		result = 31 * result + expireTime.hashCode()
		return result
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeByte(if(isActive) 1 else 0)
		dest.writeInt(seq)
		dest.writeInt(groupSeq)
		dest.writeString(imageUrl)
		dest.writeByte(if(isOpen) 1 else 0)
		dest.writeLong(expireTime)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR: Parcelable.Creator<NewSkill> {
		override fun createFromParcel(source: Parcel): NewSkill = NewSkill(source)

		override fun newArray(size: Int): Array<NewSkill?> = arrayOfNulls(size)
	}
}
