/*
 * Converts EventBannerItem to and from JSON with Moshi, mapping the property backgroundColorCode
 * to the key "backgroundColor" and fixedMenuSeq to "tordaVelSeq". toJson writes all nine keys in a
 * fixed order through per-type delegate adapters. fromJson reads keys in any order into nullable
 * locals and records in a bit mask which of the three optional keys appeared. It then builds the
 * object through either the primary constructor or a defaults constructor found by reflection and
 * cached in constructorRef.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.evnetra.hellobot.home_section.model.BannerType
import jsonutil.JsonExceptions
import java.lang.reflect.Constructor

class EventBannerItemJsonAdapter(moshi: Moshi) : JsonAdapter<EventBannerItem>() {
    /**
     * Key order defines the indices returned by selectName in fromJson, from 0 for "seq" to 8 for
     * "chatbotSeq", so adding or reordering keys means renumbering the when branches and the mask
     * bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "seq",
        "imageUrl",
        "backgroundColor",
        "mainText",
        "subText",
        "bannerType",
        "linkUrl",
        "tordaVelSeq",
        "chatbotSeq"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "seq")

    /**
     * Shared by all four non-null String properties; nullable strings go through
     * nullableStringAdapter instead.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "imageUrl")

    /**
     * The enum property is decoded by whatever adapter the Moshi instance supplies for BannerType.
     */
    private val bannerTypeAdapter: JsonAdapter<BannerType> = moshi.adapter(
        BannerType::class.java, emptySet(), "bannerType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "linkUrl")

    /**
     * Boxed Int type so JSON null can be read and written; used for both fixedMenuSeq and
     * chatbotSeq.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "tordaVelSeq")

    /**
     * Filled on the first fromJson call that needs defaults; concurrent first calls may each do
     * the lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EventBannerItem>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(EventBannerItem)"
    }

    /**
     * Only the nullable properties can emit JSON null, and whether such a name/value pair is
     * written at all follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: EventBannerItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq")
        intAdapter.toJson(writer, value_.seq)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColorCode)
        writer.name("mainText")
        stringAdapter.toJson(writer, value_.mainText)
        writer.name("subText")
        stringAdapter.toJson(writer, value_.subText)
        writer.name("bannerType")
        bannerTypeAdapter.toJson(writer, value_.bannerType)
        writer.name("linkUrl")
        nullableStringAdapter.toJson(writer, value_.linkUrl)
        writer.name("tordaVelSeq")
        nullableIntAdapter.toJson(writer, value_.fixedMenuSeq)
        writer.name("chatbotSeq")
        nullableIntAdapter.toJson(writer, value_.chatbotSeq)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): EventBannerItem {
        var seq: Int
        var imageUrl: String
        var backgroundColorCode: String
        var mainText: String
        var subText: String
        var bannerType: BannerType

        reader.beginObject()
        // Starts with every bit set; bits 6, 7 and 8 are cleared when linkUrl, tordaVelSeq or
        // chatbotSeq appear, and a set bit tells the defaults constructor to use that parameter's
        // default.
        var mask0 = -1
        var seq_ = null as Int?
        var imageUrl_ = null as String?
        var backgroundColorCode_ = null as String?
        var mainText_ = null as String?
        var subText_ = null as String?
        var bannerType_ = null as BannerType?
        var linkUrl_ = null as String?
        var fixedMenuSeq_ = null as Int?
        var chatbotSeq_ = null as Int?

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are consumed so the reader stays positioned on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    seq_ = intAdapter.fromJson(reader)
                    // Required keys reject an explicit JSON null here, while a key that never
                    // appears is reported after endObject as a missing property.
                    if (seq_ == null) {
                        throw JsonExceptions.unexpectedNull("seq", "seq", reader)
                    }
                }
                1 -> {
                    imageUrl_ = stringAdapter.fromJson(reader)
                    if (imageUrl_ == null) {
                        throw JsonExceptions.unexpectedNull("imageUrl", "imageUrl", reader)
                    }
                }
                2 -> {
                    backgroundColorCode_ = stringAdapter.fromJson(reader)
                    if (backgroundColorCode_ == null) {
                        throw JsonExceptions.unexpectedNull("backgroundColorCode", "backgroundColor", reader)
                    }
                }
                3 -> {
                    mainText_ = stringAdapter.fromJson(reader)
                    if (mainText_ == null) {
                        throw JsonExceptions.unexpectedNull("mainText", "mainText", reader)
                    }
                }
                4 -> {
                    subText_ = stringAdapter.fromJson(reader)
                    if (subText_ == null) {
                        throw JsonExceptions.unexpectedNull("subText", "subText", reader)
                    }
                }
                5 -> {
                    bannerType_ = bannerTypeAdapter.fromJson(reader)
                    if (bannerType_ == null) {
                        throw JsonExceptions.unexpectedNull("bannerType", "bannerType", reader)
                    }
                }
                6 -> {
                    linkUrl_ = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the constructor receives null
                    // rather than the property's default; only an absent key keeps the default.
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    fixedMenuSeq_ = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    chatbotSeq_ = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
            }
        }

        reader.endObject()

        // All optional fields were present: use the primary constructor
        if (mask0 == -449) { // 0xFFFFFE3F = all optional bits cleared
            // The checks run in property order, so the first absent required key, starting with
            // seq, is the one named in the error.
            seq = seq_ ?: throw JsonExceptions.missingProperty("seq", "seq", reader)
            imageUrl = imageUrl_ ?: throw JsonExceptions.missingProperty("imageUrl", "imageUrl", reader)
            backgroundColorCode = backgroundColorCode_ ?: throw JsonExceptions.missingProperty("backgroundColorCode", "backgroundColor", reader)
            mainText = mainText_ ?: throw JsonExceptions.missingProperty("mainText", "mainText", reader)
            subText = subText_ ?: throw JsonExceptions.missingProperty("subText", "subText", reader)
            bannerType = bannerType_ ?: throw JsonExceptions.missingProperty("bannerType", "bannerType", reader)
            return EventBannerItem(
                seq = seq,
                imageUrl = imageUrl,
                backgroundColorCode = backgroundColorCode,
                mainText = mainText,
                subText = subText,
                bannerType = bannerType,
                linkUrl = linkUrl_,
                fixedMenuSeq = fixedMenuSeq_,
                chatbotSeq = chatbotSeq_
            )
        }

        // Otherwise use the synthetic defaults constructor, looked up once and cached
        @Suppress("UNCHECKED_CAST")
        val localCtor = constructorRef ?: (EventBannerItem::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            BannerType::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it })
        // Arguments follow the looked-up signature: the nine property values, then mask0 so the
        // constructor applies defaults for each optional key still flagged absent, then null for
        // the marker parameter.
        val result = localCtor.newInstance(
            seq_ ?: throw JsonExceptions.missingProperty("seq", "seq", reader),
            imageUrl_ ?: throw JsonExceptions.missingProperty("imageUrl", "imageUrl", reader),
            backgroundColorCode_ ?: throw JsonExceptions.missingProperty("backgroundColorCode", "backgroundColor", reader),
            mainText_ ?: throw JsonExceptions.missingProperty("mainText", "mainText", reader),
            subText_ ?: throw JsonExceptions.missingProperty("subText", "subText", reader),
            bannerType_ ?: throw JsonExceptions.missingProperty("bannerType", "bannerType", reader),
            linkUrl_,
            fixedMenuSeq_,
            chatbotSeq_,
            mask0,
            null
        )
        @Suppress("UNCHECKED_CAST")
        return result as EventBannerItem
    }
}
