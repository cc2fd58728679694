/*
 * Converts SkillReviewItem to and from a JSON object whose keys differ from the property names,
 * for example "tordaVelSeq" holding fixedMenuSeq and "evalText" holding content. fromJson reads
 * keys in any order into locals and tracks in a bit mask which of the three int fields appeared.
 * It then builds the item through the primary constructor, or, when an int was absent, through the
 * Kotlin defaults constructor, which it finds by reflection and caches. toJson writes all eight
 * keys in a fixed order, so its output read back by fromJson always takes the primary constructor
 * path.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SkillReviewItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SkillReviewItem>() {
    /**
     * Each name's position is the index that selectName returns, so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "seq", "chatbotSeq", "tordaVelSeq",
        "userName", "userProfileImageUrl",
        "evalEmoji", "evalEmojiText", "evalText"
    )
    /**
     * One Int adapter serves all three int fields and one String adapter serves all five string
     * fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "evaluationSeq")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userName")

    /**
     * Set on the first use of the defaults path and reused after that; if two threads get there
     * together, each may look it up, and the results are equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<SkillReviewItem>? = null

    override fun fromJson(reader: JsonReader): SkillReviewItem {
        // These zeros are only placeholders; for any int key that was not read, the mask tells the
        // defaults constructor to use the declared default instead.
        var seq = 0
        var chatbotSeq = 0
        var fixedMenuSeq = 0
        var userName: String? = null
        var userProfileImageUrl: String? = null
        var evalEmoji: String? = null
        var evalEmojiText: String? = null
        var evalText: String? = null

        // All bits start set, and reading each int clears its own bit (1, 2 or 4), so the low
        // three bits record which ints were absent.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            // A key repeated in the object overwrites its earlier value, and an explicit JSON null
            // for any known key throws instead of falling back to a default.
            when (reader.selectName(options)) {
                0 -> {
                    seq = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("evaluationSeq", "seq", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    chatbotSeq = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chatbotSeq", "chatbotSeq", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    fixedMenuSeq = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tordaVelSeq", "tordaVelSeq", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    userName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userName", "userName", reader)
                }
                4 -> {
                    userProfileImageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userProfileUrl", "userProfileImageUrl", reader)
                }
                5 -> {
                    evalEmoji = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("emoji", "evalEmoji", reader)
                }
                6 -> {
                    evalEmojiText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("emojiText", "evalEmojiText", reader)
                }
                7 -> {
                    evalText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "evalText", reader)
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8: all three defaulted int properties were read, so the primary constructor can be used
        if (mask == -8) {
            // Worked example: -1 with bits 1, 2 and 4 cleared is binary ...11111000, which is -8.
            return SkillReviewItem(
                evaluationSeq = seq,
                chatbotSeq = chatbotSeq,
                fixedMenuSeq = fixedMenuSeq,
                userName = userName ?: throw Util.missingProperty("userName", "userName", reader),
                userProfileUrl = userProfileImageUrl ?: throw Util.missingProperty("userProfileUrl", "userProfileImageUrl", reader),
                emoji = evalEmoji ?: throw Util.missingProperty("emoji", "evalEmoji", reader),
                emojiText = evalEmojiText ?: throw Util.missingProperty("emojiText", "evalEmojiText", reader),
                content = evalText ?: throw Util.missingProperty("content", "evalText", reader)
            )
        } else {
            // Otherwise go through the synthetic defaults constructor, passing the presence mask
            val localConstructor = this.constructorRef
                ?: SkillReviewItem::class.java.getDeclaredConstructor(
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // Missing strings still fail with a missing-property error on this path, because the
            // mask covers only the three ints.
            val toxString = userName ?: throw Util.missingProperty("userName", "userName", reader)
            val toxString2 = userProfileImageUrl ?: throw Util.missingProperty("userProfileUrl", "userProfileImageUrl", reader)
            val toxString4 = evalEmoji ?: throw Util.missingProperty("emoji", "evalEmoji", reader)
            val toxString3 = evalEmojiText ?: throw Util.missingProperty("emojiText", "evalEmojiText", reader)
            val toxString5 = evalText ?: throw Util.missingProperty("content", "evalText", reader)

            // Example: if only "seq" and "chatbotSeq" arrived, the mask is -4 and bit 4 stays set,
            // so the passed 0 is replaced by fixedMenuSeq's default; the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                seq, chatbotSeq, fixedMenuSeq,
                toxString, toxString2, toxString4,
                toxString3, toxString5,
                mask, null
            )
        }
    }

    /**
     * A null value is rejected instead of being written as JSON null; callers that need nulls wrap
     * this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: SkillReviewItem?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // The key names match the options list, so fromJson can read this output back.
        writer.beginObject()
        writer.name("seq")
        intAdapter.toJson(writer, value_.evaluationSeq)
        writer.name("chatbotSeq")
        intAdapter.toJson(writer, value_.chatbotSeq)
        writer.name("tordaVelSeq")
        intAdapter.toJson(writer, value_.fixedMenuSeq)
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("userProfileImageUrl")
        stringAdapter.toJson(writer, value_.userProfileUrl)
        writer.name("evalEmoji")
        stringAdapter.toJson(writer, value_.emoji)
        writer.name("evalEmojiText")
        stringAdapter.toJson(
            writer,
            value_.emojiText,
        )
        writer.name("evalText")
        stringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(37)
            .append("GeneratedJsonAdapter(")
            .append("SkillReviewItem")
            .append(')')
            .toString()
}
