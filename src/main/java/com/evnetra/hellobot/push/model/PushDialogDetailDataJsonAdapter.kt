/*
 * Moshi adapter that maps PushDialogDetailData to and from a JSON object. Reading collects the six
 * known keys into local slots and skips unknown ones. Title, description and allow must be both
 * present and non-null, while type, disallow and guide stay null when they are missing or null.
 * Writing emits all six keys in a fixed order and passes nulls to the writer.
 */
package com.evnetra.hellobot.push.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions

class PushDialogDetailDataJsonAdapter(moshi: Moshi) : JsonAdapter<PushDialogDetailData>() {
    /**
     * Positions 0 to 5 must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "description",
            "allow", "disallow", "guide")

    /**
     * The PushDialogType adapter is whatever the given Moshi instance resolves for that enum,
     * since the enum asks for no generated adapter.
     */
    private val nullablePushDialogTypeAdapter: JsonAdapter<PushDialogType?> =
            moshi.adapter<PushDialogType?>(PushDialogType::class.java, emptySet(), "type")

    /**
     * This adapter is shared by title, description and allow, while nullableStringAdapter serves
     * disallow and guide.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "disallow")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PushDialogDetailData").append(')')
    }

    override fun fromJson(reader: JsonReader): PushDialogDetailData {
        var type: PushDialogType? = null
        var title: String? = null
        var description: String? = null
        var allow: String? = null
        var disallow: String? = null
        var guide: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so an absent type and a null type both leave the
                // property null.
                0 -> type = nullablePushDialogTypeAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("title",
                        "title", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("description",
                        "description", reader)
                3 -> allow = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("allow",
                        "allow", reader)
                4 -> disallow = nullableStringAdapter.fromJson(reader)
                5 -> guide = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing disallow and guide values are passed as null, which matches the constructor
        // defaults; for example, {"title":"t","description":"d","allow":"a"} yields type, disallow
        // and guide all null.
        return PushDialogDetailData(
                type = type,
                title = title ?: throw JsonExceptions.missingProperty("title", "title", reader),
                description = description ?: throw JsonExceptions.missingProperty("description", "description",
                        reader),
                allow = allow ?: throw JsonExceptions.missingProperty("allow", "allow", reader),
                disallow = disallow,
                guide = guide
        )
    }

    /**
     * Null input is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PushDialogDetailData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullablePushDialogTypeAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("allow")
        stringAdapter.toJson(writer, value_.allow)
        writer.name("disallow")
        // A null disallow or guide still goes to the writer, and the writer's null-serialization
        // setting then decides whether the key appears.
        nullableStringAdapter.toJson(writer, value_.disallow)
        writer.name("guide")
        nullableStringAdapter.toJson(writer, value_.guide)
        writer.endObject()
    }
}
