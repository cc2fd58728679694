/*
 * Moshi adapter that maps PushDialogData to and from a JSON object with the keys disallow, guide
 * and data. Reading walks the object once, stores each recognized key in a local slot and skips
 * any other key. It builds the data class only after the object closes, so all three keys must be
 * present, in any order. Writing emits the same three keys in a fixed order through the same child
 * adapters.
 */
package com.evnetra.hellobot.push.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonExceptions

class PushDialogDataJsonAdapter(moshi: Moshi) : JsonAdapter<PushDialogData>() {
    /**
     * The index order here is what selectName returns, so it must match the when branches below: 0
     * is disallow, 1 is guide, 2 is data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("disallow", "guide", "data")

    /**
     * One String adapter serves both disallow and guide.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "disallow")

    private val listOfPushDialogDetailDataAdapter: JsonAdapter<List<PushDialogDetailData>> =
            moshi.adapter<List<PushDialogDetailData>>(Types.newParameterizedType(List::class.java,
            PushDialogDetailData::class.java), emptySet(), "data")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PushDialogData").append(')')
    }

    override fun fromJson(reader: JsonReader): PushDialogData {
        var disallow: String? = null
        var guide: String? = null
        var data_: List<PushDialogDetailData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull, and a later duplicate
                // key overwrites the earlier value.
                0 -> disallow = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("disallow",
                        "disallow", reader)
                1 -> guide = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("guide",
                        "guide", reader)
                2 -> data_ = listOfPushDialogDetailDataAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves its slot null and is reported here as missingProperty; for example,
        // {"disallow":"x","data":[]} throws for guide.
        return PushDialogData(
                disallow = disallow ?: throw JsonExceptions.missingProperty("disallow", "disallow", reader),
                guide = guide ?: throw JsonExceptions.missingProperty("guide", "guide", reader),
                data = data_ ?: throw JsonExceptions.missingProperty("data_", "data", reader)
        )
    }

    /**
     * Null input is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PushDialogData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("disallow")
        stringAdapter.toJson(writer, value_.disallow)
        writer.name("guide")
        stringAdapter.toJson(writer, value_.guide)
        writer.name("data")
        listOfPushDialogDetailDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
