/*
 * Converts MatchingDetail to and from JSON with Moshi, matching each of the eight known keys by
 * its position in options and skipping any other key. fromJson gathers values into locals and uses
 * mask0 to record which of the two defaultable properties, matchingState and target, were seen.
 * When both were seen it calls the primary constructor; otherwise it calls a reflective
 * constructor that takes the mask, so unseen ones get their defaults. toJson writes all eight keys
 * in a fixed order through the same three delegate adapters, and the cached reflective constructor
 * is the only mutable state.
 */
package com.evnetra.hellobot.matching.model

import util.AnnotationUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions
import java.lang.reflect.Constructor

class MatchingDetailJsonAdapter(moshi: Moshi) : JsonAdapter<MatchingDetail>() {

    /**
     * The order here drives the when branches in fromJson: selectName returns 0 for matchingId
     * through 7 for target, or -1 for an unlisted key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "matchingId",
        "typeName",
        "typeColor",
        "chatbotProfileUrl",
        "requestUserProfileUrl",
        "requestUserMessage",
        "matchingState",
        "target"
    )

    /**
     * Shared by all six required string properties; fromJson rejects a null read from it rather
     * than relying on this adapter to do so.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        AnnotationUtil.emptyAnnotations(),
        "matchingId"
    )

    private val matchingStateAdapter: JsonAdapter<MatchingState> = moshi
        .adapter<MatchingState>(MatchingState::class.java, AnnotationUtil.emptyAnnotations(), "matchingState")

    /**
     * Used only for target, the one property that may hold JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, AnnotationUtil.emptyAnnotations(),
        "target"
    )

    override fun toString(): String {
        // Capacity 36 fits the result exactly: 21 characters for the prefix, 14 for the class name
        // and 1 for the closing parenthesis.
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("MatchingDetail").append(')')
        return sb.toString()
    }

    /**
     * Filled lazily by the first fromJson call that needs defaults and volatile so other threads
     * see the stored value; if two threads race, each looks up the same constructor and either
     * write works.
     */
    @Volatile
    private var constructorRef: Constructor<MatchingDetail>? = null

    override fun fromJson(reader: JsonReader): MatchingDetail {
        var matchingId: String? = null
        var typeName: String? = null
        var typeColor: String? = null
        var chatbotProfileUrl: String? = null
        var requestUserProfileUrl: String? = null
        var requestUserMessage: String? = null
        var matchingState: MatchingState? = null
        var target: String? = null
        // All bits start set; bit 0x40 is cleared once matchingState is read and bit 0x80 once
        // target is read, so a set bit marks a property absent from the JSON. Example: if only
        // target is missing, -1 with 0x40 cleared gives -65.
        var mask0 = -1
        reader.beginObject()
        // A repeated key overwrites the earlier value, since each branch only assigns.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    matchingId = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required string throws at once, naming both the
                    // property and its JSON key.
                    if (matchingId == null) {
                        throw JsonExceptions.unexpectedNull(
                            "matchingId",
                            "matchingId",
                            reader
                        )
                    }
                }
                1 -> {
                    typeName = this.stringAdapter.fromJson(reader)
                    if (typeName == null) {
                        throw JsonExceptions.unexpectedNull(
                            "typeName",
                            "typeName",
                            reader
                        )
                    }
                }
                2 -> {
                    typeColor = this.stringAdapter.fromJson(reader)
                    if (typeColor == null) {
                        throw JsonExceptions.unexpectedNull(
                            "typeColor",
                            "typeColor",
                            reader
                        )
                    }
                }
                3 -> {
                    chatbotProfileUrl = this.stringAdapter.fromJson(reader)
                    if (chatbotProfileUrl == null) {
                        throw JsonExceptions.unexpectedNull(
                            "chatbotProfileUrl", "chatbotProfileUrl", reader
                        )
                    }
                }
                4 -> {
                    requestUserProfileUrl = this.stringAdapter.fromJson(reader)
                    if (requestUserProfileUrl == null) {
                        throw JsonExceptions.unexpectedNull(
                            "requestUserProfileUrl", "requestUserProfileUrl", reader
                        )
                    }
                }
                5 -> {
                    requestUserMessage = this.stringAdapter.fromJson(reader)
                    if (requestUserMessage == null) {
                        throw JsonExceptions.unexpectedNull(
                            "requestMessage", "requestUserMessage", reader
                        )
                    }
                }
                6 -> {
                    matchingState = this.matchingStateAdapter.fromJson(reader)
                    if (matchingState == null) {
                        throw JsonExceptions.unexpectedNull(
                            "matchingState", "matchingState", reader
                        )
                    } else {
                        // Cleared only after a non-null value, which lets the primary-constructor
                        // path cast matchingState without another check.
                        mask0 = mask0 and 0x40.inv()
                    }
                }
                7 -> {
                    target = this.nullableStringAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null is passed
                    // through rather than replaced by the default.
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown keys are consumed, name and value, so the reader moves on to the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -193 is -1 with both 0x40 and 0x80 cleared, meaning matchingState and target were both
        // present. Required strings have no mask bit, so each is still checked here and a missing
        // one throws missingProperty.
        if (mask0 == -193) {
            matchingId
                ?: throw JsonExceptions.missingProperty("matchingId", "matchingId", reader)
            typeName
                ?: throw JsonExceptions.missingProperty("typeName", "typeName", reader)
            typeColor
                ?: throw JsonExceptions.missingProperty("typeColor", "typeColor", reader)
            chatbotProfileUrl
                ?: throw JsonExceptions.missingProperty("chatbotProfileUrl", "chatbotProfileUrl", reader)
            requestUserProfileUrl
                ?: throw JsonExceptions.missingProperty(
                    "requestUserProfileUrl", "requestUserProfileUrl", reader
                )
            requestUserMessage
                ?: throw JsonExceptions.missingProperty("requestMessage", "requestUserMessage", reader)
            return MatchingDetail(
                matchingId,
                typeName,
                typeColor,
                chatbotProfileUrl,
                requestUserProfileUrl,
                requestUserMessage,
                matchingState as MatchingState,
                target
            )
        } else {
            // Reads the volatile field once into a local so the null check and the use see the
            // same value.
            val localConstructorRef = constructorRef
            val constructor: Constructor<MatchingDetail>
            if (localConstructorRef == null) {
                // The eight property types are followed by the Int mask and the marker type,
                // matching Kotlin's constructor for default arguments; wherever a mask bit is set,
                // that constructor ignores the passed value and uses the default.
                val paramTypes = arrayOf(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    MatchingState::class.java,
                    String::class.java,
                    Integer.TYPE,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructor = MatchingDetail::class.java.getDeclaredConstructor(*paramTypes)
                this.constructorRef = constructor
            } else {
                constructor = localConstructorRef
            }
            // matchingState may be null here when it was absent; its set bit 0x40 makes the
            // constructor use the default instead. The trailing null fills the marker parameter.
            return constructor.newInstance(
                matchingId
                    ?: throw JsonExceptions.missingProperty("matchingId", "matchingId", reader),
                typeName
                    ?: throw JsonExceptions.missingProperty("typeName", "typeName", reader),
                typeColor
                    ?: throw JsonExceptions.missingProperty("typeColor", "typeColor", reader),
                chatbotProfileUrl
                    ?: throw JsonExceptions.missingProperty(
                        "chatbotProfileUrl", "chatbotProfileUrl", reader
                    ),
                requestUserProfileUrl
                    ?: throw JsonExceptions.missingProperty(
                        "requestUserProfileUrl", "requestUserProfileUrl", reader
                    ),
                requestUserMessage
                    ?: throw JsonExceptions.missingProperty("requestMessage", "requestUserMessage", reader),
                matchingState,
                target, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MatchingDetail?) {
        // Null values are refused outright; as the message states, callers that need null must
        // wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including target when it is null; whether that null is emitted
        // depends on the JsonWriter's own settings.
        writer.beginObject()
        writer.name("matchingId")
        this.stringAdapter.toJson(writer, value_.matchingId)
        writer.name("typeName")
        this.stringAdapter.toJson(writer, value_.typeName)
        writer.name("typeColor")
        this.stringAdapter.toJson(writer, value_.typeColor)
        writer.name("chatbotProfileUrl")
        this.stringAdapter.toJson(writer, value_.chatbotProfileUrl)
        writer.name("requestUserProfileUrl")
        this.stringAdapter.toJson(writer, value_.requestUserProfileUrl)
        writer.name("requestUserMessage")
        this.stringAdapter.toJson(writer, value_.requestMessage)
        writer.name("matchingState")
        this.matchingStateAdapter.toJson(writer, value_.matchingState)
        writer.name("target")
        this.nullableStringAdapter.toJson(writer, value_.target)
        writer.endObject()
    }
}
