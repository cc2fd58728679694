/*
 * Holds one skill menu, read from JSON either by the Moshi-generated adapter through the field
 * annotations or by hand through decode, and passed between screens as a Parcelable. decode fills
 * the fields from a JSONObject and returns the object itself, or null on a bad required key. The
 * parcel constructor and writeToParcel move a subset of the fields in one fixed order. equals and
 * hashCode compare nearly every field. discountPrice stores -1 for no discount, and
 * isNew(profileTime) weighs the new flag against a given time.
 */
package com.evnetra.hellobot.skill.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.home_section.model.FixedMenuBadge
import com.evnetra.hellobot.home_section.model.RepresentativeCategory
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.MessageParser
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

@SuppressLint("ParcelCreator")
@JsonClass(generateAdapter = true)
open class FixedMenu : JsonModel, FixedMenuItem {
    /**
     * Fixed to Menu for this class; equals and hashCode compare it too.
     */
    override val type: FixedMenuType = FixedMenuType.Menu
    override var price: Int = 0

    @field:Json(name = "freeToday")
    override var isFreeToday: Boolean = false //오늘 무료 스킬

    /**
     * The generated adapter maps JSON "new" here while decode reads "isNew", so the two parsers
     * expect different keys for the same flag.
     */
    @field:Json(name = "new")
    override var isNew: Boolean = false //신규 스킬
    /**
     * Being lateinit, imageUrl and name throw UninitializedPropertyAccessException if read before
     * decode, the parcel constructor or the adapter sets them, and equals and hashCode read both.
     */
    override lateinit var imageUrl: String
    override var seq: Int = 0
    override lateinit var name: String
    override var isScrapped: Boolean = false
    override var isBlockNext: Boolean = false
    var isOptIn: Boolean = false
    override var isShowAd: Boolean = false
    override var isInPackage: Boolean = false
    override var openDate: Date? = null
    override var newStart: Date? = null
    override var extraMessage: String? = null
    override var evalAvgScore: Double = EVAL_AVG_SCORE_DEFAULT
    /**
     * Starts at -1, so a fresh object reports its price as the discount price until something sets
     * it.
     */
    override var discountPrice: Int = -1
    get() {
        // A stored -1 means no discount, so reading discountPrice falls back to price; any other
        // stored value, including 0, is returned as is.
        return if (field  == -1) {
            price
        } else {
            field
        }
    }
    /**
     * Both the generated adapter and decode read the JSON key "referenceList" into this field.
     */
    @field:Json(name = "referenceList")
    override var references: ArrayList<String>? = null

    override var badge: FixedMenuBadge? = null

    override var newSkillBannerImageUrl: String? = null
    override var representativeCategory: RepresentativeCategory? = null
    /**
     * Every instance hands JsonModel the same name; the parcel constructor runs this first.
     */
    constructor() : super("Fixed Menu")

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later read.
     */
    constructor(parcel: Parcel) : this() {
        price = parcel.readInt()
        // Wrapping in a template turns a null string from the parcel into the text "null" instead
        // of failing the lateinit assignment.
        imageUrl = "${parcel.readString()}"
        seq = parcel.readInt()
        name = "${parcel.readString()}"
        isNew = parcel.readByte() != 0.toByte()
        isScrapped = parcel.readByte() != 0.toByte()
        isBlockNext = parcel.readByte() != 0.toByte()
        isOptIn = parcel.readByte() != 0.toByte()
        isShowAd = parcel.readByte() != 0.toByte()
        isFreeToday = parcel.readByte() != 0.toByte()
        isInPackage = parcel.readByte() != 0.toByte()
        // isPremiumSkill and discountRate are declared below this constructor, so their
        // initializers run after it and reset them to false and 0f, overwriting the values read
        // here.
        isPremiumSkill = parcel.readByte() != 0.toByte()
        extraMessage = parcel.readString()
        evalAvgScore = parcel.readDouble()
        newSkillBannerImageUrl = parcel.readString()
        discountRate = parcel.readFloat()
        // The class loaders let the parcel rebuild these nested Parcelables; a null written for
        // either reads back as null.
        badge = parcel.readParcelable(FixedMenuBadge::class.java.classLoader)
        representativeCategory = parcel.readParcelable(RepresentativeCategory::class.java.classLoader)
    }

    override var isPremiumSkill: Boolean = false
    override var discountRate: Float = 0f

    /**
     * Returns null when a required key (seq, name, imageUrl, price) is missing or mistyped; every
     * other key falls back to a default.
     */
    override fun decode(obj: JSONObject): JsonModel? {
        try {
            seq = obj.getInt("seq")
            name = obj.getString("name")
            imageUrl = obj.getString("imageUrl")
            price = obj.getInt("price")
            // A missing discountPrice becomes price rather than -1, so the getter returns price
            // either way.
            discountPrice = obj.optInt("discountPrice", price)
            isNew = obj.optBoolean("isNew", false)
            isScrapped = obj.optBoolean("isScrapped", false)
            isFreeToday = obj.optBoolean("freeToday", false)
            // Unlike the other flags, a missing isBlockNext defaults to true.
            isBlockNext = obj.optBoolean("isBlockNext", true)
            isShowAd = obj.optBoolean("isShowAd", false)
            isInPackage = obj.optBoolean("isInPackage", false)
            evalAvgScore = obj.optDouble("evalAvgScore", EVAL_AVG_SCORE_DEFAULT)
            newSkillBannerImageUrl = obj.optString("newSkillBannerImageUrl", NEW_SKILL_BANNER_IMAGE_URL_DEFAULT)
            discountRate = obj.optDouble("discountRate", 0.0).toFloat()
            isOptIn = obj.optBoolean("isOptIn", false)
            // The badge and category arrive as their JSON text and are parsed by MessageParser.
            badge = MessageParser.createFixedMenuBadge(obj.optString("badge"))
            representativeCategory = MessageParser.createRepresentativeCategory(obj.optString("representativeCategory"))

            openDate = MessageParser.parseDate(obj, "openDate")

            // newStart is read only for new items, so it stays null when isNew is false.
            if (isNew) {
                newStart = MessageParser.parseDate(obj, "newStart")
            }

            extraMessage = MessageParser.getValue(String::class.java, obj, "extraMessage") as String?

            if (extraMessage == "null") {
                extraMessage = null
            }

            // Empty text is also collapsed to null so callers only need a null check.
            if (extraMessage.isNullOrEmpty()) {
                extraMessage = null
            }

            references = MessageParser.getList(String::class.java, obj, "referenceList")
            this.end()
            return this
        } catch (e: JSONException) {
            // Fields assigned before the failing key keep their new values, but the caller gets
            // null instead of this object.
            this.error()
            e.printStackTrace()
        }

        return null
    }

    /**
     * discountPrice and type-specific Parcel state are not compared; two menus differing only in
     * discountPrice are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes keeps a FixedMenu from equaling an instance of a subclass, so
        // equals stays symmetric between them.
        if (javaClass != other?.javaClass) return false

        other as FixedMenu

        if (type != other.type) return false
        if (price != other.price) return false
        if (imageUrl != other.imageUrl) return false
        if (seq != other.seq) return false
        if (name != other.name) return false
        if (isNew != other.isNew) return false
        if (isScrapped != other.isScrapped) return false
        if (isBlockNext != other.isBlockNext) return false
        if (isOptIn != other.isOptIn) return false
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

        return true
    }

    /**
     * Uses the same fields as equals so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + price
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + seq
        result = 31 * result + name.hashCode()
        result = 31 * result + isNew.hashCode()
        result = 31 * result + isScrapped.hashCode()
        result = 31 * result + isBlockNext.hashCode()
        result = 31 * result + isOptIn.hashCode()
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
     * Without a profile time this is just the isNew flag. With one, the item counts as new only if
     * isNew is set and newStart is later than that time, e.g. newStart 2000 ms versus profile 1000
     * ms gives true; a missing newStart gives false.
     */
    fun isNew(profileTime: Date?): Boolean {
        return when(profileTime) {
            null -> {
                isNew
            }

            else -> {
                (newStart ?: return false).time?.let { it > profileTime.time } == true && isNew
            }
        }
    }

    /**
     * discountPrice, openDate, newStart and references are not written, so a parceled copy loses
     * them and discountPrice reads back as price.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(price)
        parcel.writeString(imageUrl)
        parcel.writeInt(seq)
        parcel.writeString(name)
        // Booleans travel as one byte each, 1 for true, and the reader treats any non-zero byte as
        // true.
        parcel.writeByte(if (isNew) 1 else 0)
        parcel.writeByte(if (isScrapped) 1 else 0)
        parcel.writeByte(if (isBlockNext) 1 else 0)
        parcel.writeByte(if (isOptIn) 1 else 0)
        parcel.writeByte(if (isShowAd) 1 else 0)
        parcel.writeByte(if (isFreeToday) 1 else 0)
        parcel.writeByte(if (isInPackage) 1 else 0)
        parcel.writeByte(if (isPremiumSkill) 1 else 0)
        parcel.writeString(extraMessage)
        parcel.writeDouble(evalAvgScore)
        parcel.writeString(newSkillBannerImageUrl)
        parcel.writeFloat(discountRate)
        // A null badge or category is written as null, which the parcel constructor reads back as
        // null.
        parcel.writeParcelable(badge, flags)
        parcel.writeParcelable(representativeCategory, flags)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    /**
     * Android rebuilds a FixedMenu through the companion object named CREATOR, and
     * createFromParcel always builds a plain FixedMenu from the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<FixedMenu> {
        override fun createFromParcel(parcel: Parcel): FixedMenu {
            return FixedMenu(parcel)
        }

        override fun newArray(size: Int): Array<FixedMenu?> {
            // The slots start null for the caller to fill.
            return arrayOfNulls(size)
        }

        /**
         * Used when evalAvgScore is absent from the JSON.
         */
        const val EVAL_AVG_SCORE_DEFAULT = 0.0

        /**
         * Default when newSkillBannerImageUrl is absent, so a decoded object holds a non-null
         * value here.
         */
        const val NEW_SKILL_BANNER_IMAGE_URL_DEFAULT = ""
    }
}
