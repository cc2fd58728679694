/*
 * Reads and writes RelationNextActionResponse with Moshi's streaming API. fromJson collects each
 * known field and uses mask0 to track whether actionLink appeared. It then calls the primary
 * constructor, or, when actionLink is absent, the synthetic defaults constructor so that its
 * declared default applies.
 */
package com.evnetra.hellobot.chatroom.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.JsonExceptions

class RelationNextActionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RelationNextActionResponse>() {

    /**
     * Order matters: selectName returns 0 for action and 1 for actionLink, which matches the when
     * branches.
     */
    private val options = JsonReader.Options.of("action", "actionLink")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "action")
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "actionLink")

    @Volatile
    private var constructorRef: Constructor<RelationNextActionResponse>? = null
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("RelationNextActionResponse").append(')') }
    override fun fromJson(reader: JsonReader): RelationNextActionResponse {
        var action: String? = null
        var actionLink: String? = null
        // All bits start set; clearing bit 1 marks actionLink as supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> action = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("action", "action", reader)
                1 -> {
                    actionLink = nullableStringAdapter.fromJson(reader)
                    // Cleared even for an explicit null, so {"actionLink":null} counts as present.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"action":"GO_REPORT_PAGE"} leaves mask0 at -1, so it takes the else branch and
        // actionLink gets its default; any actionLink key gives 0xfffffffd and the direct call.
        if (mask0 == 0xfffffffd.toInt()) {
            return RelationNextActionResponse(
                action
                    ?: throw JsonExceptions.missingProperty("action", "action", reader),
                actionLink
            )
        } else {
            // Looked up by reflection on first use and cached in the volatile field.
            val localConstructor = this.constructorRef ?:
            RelationNextActionResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            return localConstructor.newInstance(
                action
                    ?: throw JsonExceptions.missingProperty("action", "action", reader),
                actionLink,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RelationNextActionResponse?) {
        // Null is rejected here; callers must wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("actionLink")
        nullableStringAdapter.toJson(writer, value_.actionLink)
        writer.endObject()
    }
}
