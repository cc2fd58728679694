/*
 * Represents a divider row in the fixed menu list. It carries the whole FixedMenuItem contract but
 * holds only a position (seq) and a label (name). It can be filled in three ways: the org.json
 * decode, FixedMenuDivisionLineJsonAdapter, or the Parcel constructor reached through CREATOR.
 * Each of these sets only seq and name, so every other property keeps its declared default. equals
 * and hashCode cover every property, which keeps them consistent with each other. name has to be
 * set by one of the three paths before hashCode, writeToParcel or the adapter's toJson reads it.
 */
package com.evnetra.hellobot.skill.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.home_section.model.FixedMenuBadge
import com.evnetra.hellobot.home_section.model.RepresentativeCategory
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

/**
 * Only seq and name are carried by JSON and Parcel; every other FixedMenuItem field is fixed at
 * its default here.
 */
@JsonClass(generateAdapter = true)
class FixedMenuDivisionLine() : JsonModel("Fixed Menu Division Line"), FixedMenuItem {
    /**
     * Always DivisionLine and never read from JSON or Parcel, so every instance reports
     * DivisionLine whatever its input was.
     */
    override val type: FixedMenuType = FixedMenuType.DivisionLine
    /**
     * Starts at 0. decode keeps 0 when the key is missing, and the Moshi adapter keeps it when the
     * key is absent.
     */
    override var seq = 0
    /**
     * Has no default. Reading name before decode, the Parcel constructor or the adapter has set it
     * throws UninitializedPropertyAccessException, and that reaches writeToParcel and the
     * adapter's toJson as well.
     */
    override lateinit var name: String

    @Transient
    override var imageUrl: String = ""
    @Transient
    override var price = 0
    @Transient
    override var discountPrice = 0
    @Transient
    override var isNew: Boolean = false
    @Transient
    override var isPremiumSkill: Boolean = false
    @Transient
    override var isFreeToday: Boolean = false
    @Transient
    override var isBlockNext: Boolean = false
    @Transient
    override var isInPackage: Boolean = false
    @Transient
    override var isShowAd: Boolean = false
    @Transient
    override var isScrapped: Boolean = false

    @Transient
    override var openDate: Date? = null
    @Transient
    override var newStart: Date? = null

    @Transient
    override var discountRate: Float = 0f
    @Transient
    override var extraMessage: String? = null
    @Transient
    override var references: ArrayList<String>? = null
    @Transient
    override var evalAvgScore: Double = 0.0

    @Transient
    override var badge: FixedMenuBadge? = null
    @Transient
    override var newSkillBannerImageUrl: String? = null
    @Transient
    override var representativeCategory: RepresentativeCategory? = null

    /**
     * Missing keys do not fail: optInt gives 0 and optString gives "", so a decoded line always
     * has name set.
     */
    override fun decode(obj: JSONObject): JsonModel? {
        start()

        try {
            seq = obj.optInt("seq")
            name = obj.optString("name")

            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
        }

        return null
    }

    /**
     * Transient fields are compared too, but JSON and Parcel never set them, so for instances
     * built that way only seq and name can differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using is means only another FixedMenuDivisionLine can be
        // equal; a different FixedMenuItem with the same seq and name is not.
        if (javaClass != other?.javaClass) return false

        other as FixedMenuDivisionLine

        if (type != other.type) return false
        if (seq != other.seq) return false
        if (name != other.name) return false
        if (price != other.price) return false
        if (discountPrice != other.discountPrice) return false
        if (imageUrl != other.imageUrl) return false
        if (isNew != other.isNew) return false
        if (isScrapped != other.isScrapped) return false
        if (isBlockNext != other.isBlockNext) return false
        if (isShowAd != other.isShowAd) return false
        if (isFreeToday != other.isFreeToday) return false
        if (isInPackage != other.isInPackage) return false
        if (isPremiumSkill != other.isPremiumSkill) return false
        if (openDate != other.openDate) return false
        if (newStart != other.newStart) return false
        if (extraMessage != other.extraMessage) return false
        if (references != other.references) return false
        if (evalAvgScore != other.evalAvgScore) return false
        if (badge != other.badge) return false
        if (newSkillBannerImageUrl != other.newSkillBannerImageUrl) return false
        if (representativeCategory != other.representativeCategory) return false
        return discountRate == other.discountRate
    }

    /**
     * Hashes the same fields equals compares, so equal objects share a hash. name is lateinit, so
     * calling this before name is set throws UninitializedPropertyAccessException.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        // Each step multiplies the running value by 31 and adds the next field's hash, so field
        // order changes the result; overflow wraps as normal Int arithmetic.
        result = 31 * result + seq
        result = 31 * result + name.hashCode()
        result = 31 * result + price
        result = 31 * result + discountPrice
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + isNew.hashCode()
        result = 31 * result + isScrapped.hashCode()
        result = 31 * result + isBlockNext.hashCode()
        result = 31 * result + isShowAd.hashCode()
        result = 31 * result + isFreeToday.hashCode()
        result = 31 * result + isInPackage.hashCode()
        result = 31 * result + isPremiumSkill.hashCode()
        result = 31 * result + (openDate?.hashCode() ?: 0)
        result = 31 * result + (newStart?.hashCode() ?: 0)
        result = 31 * result + (extraMessage?.hashCode() ?: 0)
        result = 31 * result + (references?.hashCode() ?: 0)
        result = 31 * result + evalAvgScore.hashCode()
        result = 31 * result + (badge?.hashCode() ?: 0)
        result = 31 * result + (newSkillBannerImageUrl?.hashCode() ?: 0)
        result = 31 * result + (representativeCategory?.hashCode() ?: 0)
        result = 31 * result + discountRate.hashCode()
        return result
    }

    /**
     * Reads must follow the order writeToParcel writes them: seq first, then name.
     */
    constructor(parcel: Parcel) : this() {
        seq = parcel.readInt()
        // writeToParcel never writes a null name, because reading an unset lateinit throws first.
        // If a null were read, toString() would store the text "null" rather than leave name
        // unset.
        name = parcel.readString().toString()
    }

    /**
     * Any field added to the Parcel must be written in the same position the Parcel constructor
     * reads it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // seq goes first as a plain int. Only these two values are written, so an unparcelled line
        // has every transient field at its default.
        parcel.writeInt(seq)
        parcel.writeString(name)
    }

    /**
     * 0 means the parcel holds no file descriptors, which holds because only an int and a String
     * are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable machinery looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<FixedMenuDivisionLine> {
        override fun createFromParcel(parcel: Parcel): FixedMenuDivisionLine {
            return FixedMenuDivisionLine(parcel)
        }

        override fun newArray(size: Int): Array<FixedMenuDivisionLine?> {
            // Returns a null-filled array of the requested size for the caller to fill.
            return arrayOfNulls(size)
        }
    }
}
