/*
 * Converts FixedMenu to and from JSON with Moshi across twenty-two keys. fromJson reads each key
 * into a nullable local, using its index in options to pick the branch. It then builds a default
 * FixedMenu and overlays only what was read. Non-null properties fall back with the elvis
 * operator, while nullable ones use a _set flag so an explicit null can still clear them. toJson
 * writes the keys in the same order, using the renamed keys new, freeToday and referenceList both
 * ways. Child adapters are fetched from the given Moshi once at construction.
 */
package com.evnetra.hellobot.skill.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.evnetra.hellobot.home_section.model.FixedMenuBadge
import com.evnetra.hellobot.home_section.model.RepresentativeCategory
import java.util.ArrayList
import java.util.Date

/**
 * Moshi adapter for FixedMenu that falls back to the defaults of a freshly built FixedMenu for
 * every key missing from the JSON.
 */
class FixedMenuJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FixedMenu>() {
    /**
     * The index of each name here is the branch number in fromJson, so adding or reordering names
     * means renumbering those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("price",
        "discountPrice", "imageUrl", "seq", "name", "new", "isScrapped", "isBlockNext",
        "isOptIn", "isShowAd", "freeToday", "isInPackage", "isPremiumSkill", "openDate",
        "newStart", "extraMessage", "referenceList", "evalAvgScore", "badge",
        "newSkillBannerImageUrl", "representativeCategory", "discountRate")

    /**
     * One adapter per type serves every field of that type; the name passed is only used in Moshi
     * error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "price")

    /**
     * Serves both the non-null imageUrl and name; fromJson turns a null result into unexpectedNull
     * rather than storing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "imageUrl")

    /**
     * The wire key is "new" but the property is isNew, which is why this adapter is registered
     * under "isNew".
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isNew")

    /**
     * Serves both openDate and newStart. The Date encoding comes from whatever Date adapter the
     * given Moshi supplies.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "openDate")

    /**
     * Serves extraMessage and newSkillBannerImageUrl. Unlike stringAdapter, its null result is
     * stored rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "extraMessage")

    /**
     * Types.newParameterizedType keeps the String element type, so Moshi builds an adapter for
     * ArrayList<String> rather than a raw list.
     */
    private val nullableArrayListOfStringAdapter: JsonAdapter<ArrayList<String>?> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, String::class.java),
            emptySet(), "references")

    /**
     * A JSON integer such as 4 is read as 4.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "evalAvgScore")

    /**
     * Badge and representativeCategory parsing is delegated entirely to their own adapters; this
     * class only tracks whether each key was present.
     */
    private val nullableFixedMenuBadgeAdapter: JsonAdapter<FixedMenuBadge?> =
        moshi.adapter(FixedMenuBadge::class.java, emptySet(), "badge")

    private val nullableRepresentativeCategoryAdapter: JsonAdapter<RepresentativeCategory?> =
        moshi.adapter(RepresentativeCategory::class.java, emptySet(),
            "representativeCategory")

    /**
     * discountRate is read as a Float, so a value such as 0.15 is held at float precision.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "discountRate")

    /**
     * "GeneratedJsonAdapter(" is 21 characters, "FixedMenu" is 9 and ")" is 1, so 31 fits the text
     * exactly.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("FixedMenu").append(')')
    }

    /**
     * A non-null field sent as explicit JSON null throws JsonDataException, while the same field
     * left out keeps its default.
     */
    override fun fromJson(reader: JsonReader): FixedMenu {
        // Locals are nullable even for Int and Boolean fields, so an unseen key can be told apart
        // from a real 0 or false.
        var price: Int? = null
        var discountPrice: Int? = null
        var imageUrl: String? = null
        var seq: Int? = null
        var name: String? = null
        var isNew: Boolean? = null
        var isScrapped: Boolean? = null
        var isBlockNext: Boolean? = null
        var isOptIn: Boolean? = null
        var isShowAd: Boolean? = null
        var isFreeToday: Boolean? = null
        var isInPackage: Boolean? = null
        var isPremiumSkill: Boolean? = null
        var openDate: Date? = null
        var newStart: Date? = null
        var extraMessage: String? = null
        var references: ArrayList<String>? = null
        var evalAvgScore: Double? = null
        var badge: FixedMenuBadge? = null
        var newSkillBannerImageUrl: String? = null
        var representativeCategory: RepresentativeCategory? = null
        var discountRate: Float? = null
        // These flags tell an absent key apart from an explicit null, since the nullable fields
        // can legitimately be set to null.
        var openDate_set = false
        var newStart_set = false
        var extraMessage_set = false
        var references_set = false
        var badge_set = false
        var newSkillBannerImageUrl_set = false
        var representativeCategory_set = false
        reader.beginObject()
        // If a key appears twice, the later value overwrites the local, so the last occurrence
        // wins.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed, and
            // consumes the name only when it matches.
            when (reader.selectName(options)) {
                0 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                    "price", reader)
                1 -> discountPrice = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("discountPrice", "discountPrice", reader)
                2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageUrl", "imageUrl", reader)
                3 -> seq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seq", "seq",
                    reader)
                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                // The first name is the property and the second the JSON key, so the error text
                // can show both "isNew" and "new".
                5 -> isNew = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNew",
                    "new", reader)
                6 -> isScrapped = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isScrapped", "isScrapped", reader)
                7 -> isBlockNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isBlockNext", "isBlockNext", reader)
                8 -> isOptIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isOptIn", "isOptIn", reader)
                9 -> isShowAd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isShowAd", "isShowAd", reader)
                // JSON key "freeToday" maps to property isFreeToday.
                10 -> isFreeToday = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isFreeToday", "freeToday", reader)
                11 -> isInPackage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isInPackage", "isInPackage", reader)
                12 -> isPremiumSkill = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isPremiumSkill", "isPremiumSkill", reader)
                // Nullable fields keep whatever the adapter returns, null included, and raise
                // their _set flag, so presence is recorded even for a JSON null.
                13 -> {
                    openDate = nullableDateAdapter.fromJson(reader)
                    openDate_set = true
                }
                14 -> {
                    newStart = nullableDateAdapter.fromJson(reader)
                    newStart_set = true
                }
                15 -> {
                    extraMessage = nullableStringAdapter.fromJson(reader)
                    extraMessage_set = true
                }
                16 -> {
                    // JSON key "referenceList" maps to property references.
                    references = nullableArrayListOfStringAdapter.fromJson(reader)
                    references_set = true
                }
                17 -> evalAvgScore = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "evalAvgScore", "evalAvgScore", reader)
                18 -> {
                    badge = nullableFixedMenuBadgeAdapter.fromJson(reader)
                    badge_set = true
                }
                19 -> {
                    newSkillBannerImageUrl = nullableStringAdapter.fromJson(reader)
                    newSkillBannerImageUrl_set = true
                }
                20 -> {
                    representativeCategory = nullableRepresentativeCategoryAdapter.fromJson(reader)
                    representativeCategory_set = true
                }
                21 -> discountRate = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "discountRate", "discountRate", reader)
                -1 -> {
                    reader.skipName()
                    // Skipping the whole value keeps the reader aligned even when the unknown
                    // value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        // endObject succeeds only once every name and value has been consumed, which the loop
        // guarantees.
        reader.endObject()
        // Values are applied on top of a default FixedMenu instead of passed to a constructor, so
        // FixedMenu needs a no-argument constructor and mutable properties.
        return FixedMenu().apply {
            // A null here means the key was absent, because an explicit null already threw above;
            // the default is kept.
            this.price = price ?: this.price
            // Example: for {"price": 1000, "badge": null}, price becomes 1000, while the absent
            // discountPrice keeps the FixedMenu default.
            this.discountPrice = discountPrice ?: this.discountPrice
            this.imageUrl = imageUrl ?: this.imageUrl
            this.seq = seq ?: this.seq
            this.name = name ?: this.name
            this.isNew = isNew ?: this.isNew
            this.isScrapped = isScrapped ?: this.isScrapped
            this.isBlockNext = isBlockNext ?: this.isBlockNext
            this.isOptIn = isOptIn ?: this.isOptIn
            this.isShowAd = isShowAd ?: this.isShowAd
            this.isFreeToday = isFreeToday ?: this.isFreeToday
            this.isInPackage = isInPackage ?: this.isInPackage
            this.isPremiumSkill = isPremiumSkill ?: this.isPremiumSkill
            // Assigned only when the key was present, so {"openDate": null} clears the field but
            // an absent key keeps the default.
            if (openDate_set) {
                this.openDate = openDate
            }
            if (newStart_set) {
                this.newStart = newStart
            }
            if (extraMessage_set) {
                this.extraMessage = extraMessage
            }
            if (references_set) {
                this.references = references
            }
            // evalAvgScore is non-null, so it uses the fallback like the flags above rather than a
            // _set check.
            this.evalAvgScore = evalAvgScore ?: this.evalAvgScore
            if (badge_set) {
                // In the example above badge_set is true, so badge is cleared to null even if
                // FixedMenu gives it a default.
                this.badge = badge
            }
            if (newSkillBannerImageUrl_set) {
                this.newSkillBannerImageUrl = newSkillBannerImageUrl
            }
            if (representativeCategory_set) {
                this.representativeCategory = representativeCategory
            }
            this.discountRate = discountRate ?: this.discountRate
        }
    }

    /**
     * Writes every field, nulls included, so a round trip keeps explicit nulls for the nullable
     * fields.
     */
    override fun toJson(writer: JsonWriter, value_: FixedMenu?) {
        // A null FixedMenu is rejected here; a nullSafe() wrapper handles null before this method
        // is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys go out in the same order as options, so the field order of the output is fixed.
        writer.beginObject()
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("discountPrice")
        intAdapter.toJson(writer, value_.discountPrice)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("seq")
        intAdapter.toJson(writer, value_.seq)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        // Written under "new" to mirror fromJson; the property name would not be read back.
        writer.name("new")
        booleanAdapter.toJson(writer, value_.isNew)
        writer.name("isScrapped")
        booleanAdapter.toJson(writer, value_.isScrapped)
        writer.name("isBlockNext")
        booleanAdapter.toJson(writer, value_.isBlockNext)
        writer.name("isOptIn")
        booleanAdapter.toJson(writer, value_.isOptIn)
        writer.name("isShowAd")
        booleanAdapter.toJson(writer, value_.isShowAd)
        // freeToday mirrors the key that fromJson reads into isFreeToday.
        writer.name("freeToday")
        booleanAdapter.toJson(writer, value_.isFreeToday)
        writer.name("isInPackage")
        booleanAdapter.toJson(writer, value_.isInPackage)
        writer.name("isPremiumSkill")
        booleanAdapter.toJson(writer, value_.isPremiumSkill)
        writer.name("openDate")
        nullableDateAdapter.toJson(writer, value_.openDate)
        writer.name("newStart")
        nullableDateAdapter.toJson(writer, value_.newStart)
        writer.name("extraMessage")
        nullableStringAdapter.toJson(writer, value_.extraMessage)
        // Written as "referenceList" to mirror fromJson, not under the property name.
        writer.name("referenceList")
        nullableArrayListOfStringAdapter.toJson(writer, value_.references)
        writer.name("evalAvgScore")
        doubleAdapter.toJson(writer, value_.evalAvgScore)
        writer.name("badge")
        nullableFixedMenuBadgeAdapter.toJson(writer, value_.badge)
        writer.name("newSkillBannerImageUrl")
        nullableStringAdapter.toJson(writer, value_.newSkillBannerImageUrl)
        writer.name("representativeCategory")
        nullableRepresentativeCategoryAdapter.toJson(writer, value_.representativeCategory)
        writer.name("discountRate")
        // discountRate is last both in options, at index 21, and here.
        floatAdapter.toJson(writer, value_.discountRate)
        writer.endObject()
    }
}
