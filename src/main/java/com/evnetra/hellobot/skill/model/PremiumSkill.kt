/*
 * Holds one premium skill, filled either by decode from a JSONObject or by the Parcel constructor,
 * and written back out by writeToParcel; CREATOR routes parcel reads to that constructor. The
 * parcel constructor must read fields in exactly the order writeToParcel writes them. openDate,
 * newStart, references, badge, representativeCategory, subSkills and isOpened are not parceled, so
 * a copy made from a parcel keeps their defaults. equals and hashCode cover the same fields,
 * including isLoaded and isOpened, so opening, closing or loading changes equality and the hash.
 */
package com.evnetra.hellobot.skill.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.home_section.model.FixedMenuBadge
import com.evnetra.hellobot.home_section.model.RepresentativeCategory
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.MessageParser
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class PremiumSkill() : JsonModel("Premium Skill"), FixedMenuItem, CoachingProgram, Parcelable {

    override var seq = 0
    override lateinit var name: String
    override lateinit var imageUrl: String
    override var price = 0
    override var discountRate = 0f
    /**
     * A stored 0 reads as price: with price 3000 and no discount set, discountPrice returns 3000,
     * so an explicit discount price of 0 cannot be read back.
     */
    override var discountPrice = 0
        get() = if (field == 0) price else field

    override var isDone = false
    override var continueButtonEnabled = false
    override var isInProgress = false
    override var isPaid = false

    @Json(name = "new")
    override var isNew = false
    override var isScrapped = false
    override var isBlockNext = false
    override var isShowAd = false

    @Json(name = "freeToday")
    override var isFreeToday = false
    override var isInPackage = false
    override var isPremiumSkill = true
    override var newStart: Date? = null
    override var extraMessage: String? = null

    @Json(name = "referenceList")
    override var references: ArrayList<String>? = null
    override var newSkillBannerImageUrl: String? = null
    override val type = FixedMenuType.PremiumSkill
    override var badge: FixedMenuBadge? = null
    override var representativeCategory: RepresentativeCategory? = null
    override var currentProcedure = -1

    override var openDate: Date? = null

    override var evalAvgScore: Double = 0.toDouble()

    override var subSkills: ArrayList<PremiumSubSkill> = ArrayList()
    /**
     * Setting false also clears isLoaded and empties subSkills, so a closed skill never keeps
     * stale sub-skills; setting true changes nothing else.
     */
    var isOpened: Boolean = false
        set(v) {
            field = v
            if (!v) {
                isLoaded = false
                subSkills.clear()
            }
        }
    var isOptIn = false
    var isLoaded = false

    /**
     * seq, name, imageUrl and price are read with get*, so any of them missing or mistyped throws
     * JSONException; the catch then calls error(), prints the trace and returns null. Every other
     * key uses an opt* default or a MessageParser helper. Only a full pass calls end() and returns
     * this object.
     */
    override fun decode(obj: JSONObject): JsonModel? {
        try {
            seq = obj.getInt("seq")
            name = obj.getString("name")
            imageUrl = obj.getString("imageUrl")
            price = obj.getInt("price")
            // Defaults to the price just read, so price must be assigned first.
            discountPrice = obj.optInt("discountPrice", price)
            isNew = obj.optBoolean("new", false)
            isScrapped = obj.optBoolean("isScrapped", false)
            isFreeToday = obj.optBoolean("freeToday", false)
            // Unlike the other flags, a missing isBlockNext defaults to true.
            isBlockNext = obj.optBoolean("isBlockNext", true)
            isShowAd = obj.optBoolean("isShowAd", false)
            isInPackage = obj.optBoolean("isInPackage", false)
            isOptIn = obj.optBoolean("isOptIn", false)
            evalAvgScore = obj.optDouble("evalAvgScore", 0.0)
            // A missing key gives an empty string, not null.
            newSkillBannerImageUrl = obj.optString("newSkillBannerImageUrl", "")
            discountRate = obj.optDouble("discountRate", 0.0).toFloat()
            badge = MessageParser.parseObject(FixedMenuBadge::class.java, obj, "badge")
            representativeCategory = MessageParser.parseObject(RepresentativeCategory::class.java, obj, "representativeCategory")
            openDate = MessageParser.parseDate(obj, "openDate")
            // newStart is parsed only when the skill is flagged new; otherwise it keeps whatever
            // it held before, which is null on a fresh object.
            if (isNew) {
                newStart = MessageParser.parseDate(obj, "newStart")
            }
            extraMessage = MessageParser.getValue(String::class.java, obj, "extraMessage")
            // Both the literal text "null" and an empty string end up as null, so later code only
            // has to check extraMessage for null.
            if (extraMessage == "null") {
                extraMessage = null
            }
            if (extraMessage?.isNotEmpty() != true) {
                extraMessage = null
            }

            // Assigned from MessageParser.getList; whether that returns null for a missing key
            // depends on that helper.
            references = MessageParser.getList(String::class.java, obj, "referenceList")

            end()
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
        }

        return null
    }

    /**
     * With no profile time the stored flag is returned as is. With one, the skill counts as new
     * only when it is flagged new and newStart is later than the profile time: newStart at 2000 ms
     * and profileTime at 1000 ms gives true, while a null newStart gives false.
     */
    fun isNew(profileTime: Date?): Boolean {
        if (profileTime == null) return isNew

        return newStart?.let { isNew && it.time > profileTime.time } ?: false
    }

    /**
     * Reads mirror writeToParcel field by field; adding, removing or reordering a field on one
     * side shifts every later read.
     */
    constructor(`in`: Parcel) : this() {
        seq = `in`.readInt()
        // If the parcel holds a null string, toString() on it yields the text "null", not an empty
        // name.
        name = `in`.readString().toString()
        imageUrl = `in`.readString().toString()
        price = `in`.readInt()
        isNew = `in`.readByte().toInt() != 0
        isScrapped = `in`.readByte().toInt() != 0
        isBlockNext = `in`.readByte().toInt() != 0
        isShowAd = `in`.readByte().toInt() != 0
        isFreeToday = `in`.readByte().toInt() != 0
        isInPackage = `in`.readByte().toInt() != 0
        isPremiumSkill = `in`.readByte().toInt() != 0
        extraMessage = `in`.readString()
        isOptIn = `in`.readByte().toInt() != 0
        evalAvgScore = `in`.readDouble()
        newSkillBannerImageUrl = `in`.readString()

        discountRate = `in`.readFloat()
        // Goes through the setter, and the getter will again fall back to price if 0 was written.
        discountPrice = `in`.readInt()
        isPaid = `in`.readByte().toInt() != 0
        isInProgress = `in`.readByte().toInt() != 0
        continueButtonEnabled = `in`.readByte().toInt() != 0
        isDone = `in`.readByte().toInt() != 0
        currentProcedure = `in`.readInt()
        isLoaded = `in`.readByte().toInt() != 0
    }

    /**
     * discountPrice is written through its getter, so a stored 0 goes into the parcel as the
     * current price.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(seq)
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeInt(price)
        dest.writeByte((if (isNew) 1 else 0).toByte())
        dest.writeByte((if (isScrapped) 1 else 0).toByte())
        dest.writeByte((if (isBlockNext) 1 else 0).toByte())
        dest.writeByte((if (isShowAd) 1 else 0).toByte())
        dest.writeByte((if (isFreeToday) 1 else 0).toByte())
        dest.writeByte((if (isInPackage) 1 else 0).toByte())
        dest.writeByte((if (isPremiumSkill) 1 else 0).toByte())
        dest.writeString(extraMessage)
        dest.writeByte((if (isOptIn) 1 else 0).toByte())
        dest.writeDouble(evalAvgScore)
        dest.writeString(newSkillBannerImageUrl)

        dest.writeFloat(discountRate)
        // Pairs with the readInt for discountPrice in the parcel constructor.
        dest.writeInt(discountPrice)
        dest.writeByte((if (isPaid) 1 else 0).toByte())
        dest.writeByte((if (isInProgress) 1 else 0).toByte())
        dest.writeByte((if (continueButtonEnabled) 1 else 0).toByte())
        dest.writeByte((if (isDone) 1 else 0).toByte())
        dest.writeInt(currentProcedure)
        dest.writeByte((if (isLoaded) 1 else 0).toByte())
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the listed fields one by one after an exact class check; isOptIn and discountPrice
     * are not compared, so two skills that differ only in those fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PremiumSkill

        if (type != other.type) return false
        if (seq != other.seq) return false
        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (price != other.price) return false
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
        if (discountRate != other.discountRate) return false
        if (isPaid != other.isPaid) return false
        if (isInProgress != other.isInProgress) return false
        if (continueButtonEnabled != other.continueButtonEnabled) return false
        if (isDone != other.isDone) return false
        // ArrayList equality compares element by element, so this relies on PremiumSubSkill's own
        // equals.
        if (subSkills != other.subSkills) return false
        if (currentProcedure != other.currentProcedure) return false
        if (isLoaded != other.isLoaded) return false
        if (isOpened != other.isOpened) return false

        return true
    }

    /**
     * Folds the same fields that equals compares, with the usual multiply-by-31 step and 0 for
     * null values; a field added to equals must also be added here to keep equal objects hashing
     * alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()

        result = 31 * result + seq
        result = 31 * result + name.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + price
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
        result = 31 * result + isPaid.hashCode()
        result = 31 * result + isInProgress.hashCode()
        result = 31 * result + continueButtonEnabled.hashCode()
        result = 31 * result + isDone.hashCode()
        result = 31 * result + subSkills.hashCode()
        result = 31 * result + currentProcedure
        result = 31 * result + isLoaded.hashCode()
        result = 31 * result + isOpened.hashCode()

        return result
    }

    /**
     * Named CREATOR so the Android framework can find it when it rebuilds PremiumSkill instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PremiumSkill> {
        override fun createFromParcel(`in`: Parcel): PremiumSkill {
            return PremiumSkill(`in`)
        }

        override fun newArray(size: Int): Array<PremiumSkill?> {
            return arrayOfNulls(size)
        }
    }
}
