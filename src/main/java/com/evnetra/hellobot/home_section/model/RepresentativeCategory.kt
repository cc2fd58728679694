/*
 * Holds one category record that can be filled three ways: by decode from an org.json JSONObject,
 * by the Moshi adapter, or by the Parcel constructor reading what writeToParcel wrote. decode
 * reports progress through the JsonModel start, end and error calls and returns null on any
 * JSONException. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, because a Parcel is read by position. equals and hashCode both use all eight fields.
 */
package com.evnetra.hellobot.home_section.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class RepresentativeCategory() : JsonModel(tag = "Representative Category"), Parcelable {
    /**
     * Android uses this CREATOR to rebuild instances from a Parcel; it hands off to the Parcel
     * constructor and makes null-filled arrays.
     */
    companion object CREATOR : Parcelable.Creator<RepresentativeCategory> {
        override fun createFromParcel(parcel: Parcel): RepresentativeCategory {
            return RepresentativeCategory(parcel)
        }

        override fun newArray(size: Int): Array<RepresentativeCategory?> {
            return arrayOfNulls(size)
        }
    }

    var seq: Int = 0
    /**
     * Because title is lateinit, reading it before decode, the Parcel constructor or the adapter
     * has set it throws, and equals, hashCode and writeToParcel all read it.
     */
    lateinit var title: String
    var isOpen: Boolean = false
    var turn: Int = 0
    var iconImageUrl: String? = null // 아이콘 이미지
    var bannerImageUrl: String? = null // 배너 이미지 (일반)
    var bannerImageWideUrl: String? = null //  배너 이미지 (와이드)
    var parentCategorySeq: Int? = null

    constructor(parcel: Parcel) : this() {
        seq = parcel.readInt()
        // readString can return null, and toString turns that into the text "null" instead of
        // leaving title unset.
        title = parcel.readString().toString()
        isOpen = parcel.readByte() != 0.toByte()
        turn = parcel.readInt()
        iconImageUrl = parcel.readString()
        bannerImageUrl = parcel.readString()
        bannerImageWideUrl = parcel.readString()
        // readValue pairs with writeValue in writeToParcel, so a null parentCategorySeq survives
        // the round trip; the safe cast gives null for anything that is not an Int.
        parentCategorySeq = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            // getInt, getString and getBoolean throw JSONException when a key is missing or has
            // the wrong type, so any one of these keys failing sends decode to the catch.
            seq = obj.getInt("seq")
            title = obj.getString("title")
            isOpen = obj.getBoolean("isOpen")
            turn = obj.getInt("turn")
            iconImageUrl = obj.getString("iconImageUrl")
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // stores "" rather than null.
            bannerImageUrl = if (obj.isNull("bannerImageUrl")) "" else obj.optString("bannerImageUrl") // optString: 값이 없을 경우 "" 반환
            bannerImageWideUrl = if (obj.isNull("bannerImageWideUrl")) "" else obj.optString("bannerImageWideUrl")
            // optInt falls back to 0 when the key is missing or not a number, so after decode
            // parentCategorySeq is never null; a missing parent reads as 0.
            parentCategorySeq = obj.optInt("parentCategorySeq")
            end()
            return this
        } catch (e: JSONException) {
            // Fields assigned before the failing key keep their new values, so the object may be
            // partly updated even though null is returned.
            error()
            e.printStackTrace()
            return null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RepresentativeCategory

        if (seq != other.seq) return false
        if (title != other.title) return false
        if (isOpen != other.isOpen) return false
        if (turn != other.turn) return false
        if (iconImageUrl != other.iconImageUrl) return false
        if (bannerImageUrl != other.bannerImageUrl) return false
        if (bannerImageWideUrl != other.bannerImageWideUrl) return false
        if (parentCategorySeq != other.parentCategorySeq) return false

        return true
    }

    override fun hashCode(): Int {
        var result = seq
        result = 31 * result + title.hashCode()
        result = 31 * result + isOpen.hashCode()
        result = 31 * result + turn
        result = 31 * result + (iconImageUrl?.hashCode() ?: 0)
        result = 31 * result + (bannerImageUrl?.hashCode() ?: 0)
        result = 31 * result + (bannerImageWideUrl?.hashCode() ?: 0)
        // A null parentCategorySeq adds 0, the same as a parent of 0, so the two share a hash
        // while equals still tells them apart.
        result = 31 * result + (parentCategorySeq ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(seq)
        parcel.writeString(title)
        // The boolean goes out as byte 1 or 0, and the constructor reads any non-zero byte back as
        // true.
        parcel.writeByte(if (isOpen) 1 else 0)
        parcel.writeInt(turn)
        parcel.writeString(iconImageUrl)
        parcel.writeString(bannerImageUrl)
        parcel.writeString(bannerImageWideUrl)
        parcel.writeValue(parentCategorySeq)
    }
}
