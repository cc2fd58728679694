/*
 * Parses AiProfileListResponse, whose nextQuery has a default value, and writes it back with both
 * fields. fromJson records in a bit mask whether nextQuery appeared. If it did, the public
 * constructor is called. Otherwise a Kotlin default-argument constructor, found by reflection, is
 * called with the mask so that the default applies. That constructor is looked up once and kept in
 * constructorRef.
 */
package com.evnetra.hellobot.aiprofile.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.aiprofile.model.AiProfile
import jsonutil.JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
import jsonutil.JsonExceptions.missingProperty
import jsonutil.JsonExceptions.unexpectedNull
import util.AnnotationUtil.emptySet
import java.lang.reflect.Constructor

class AiProfileListResponseJsonAdapter (
    moshi: Moshi
) : JsonAdapter<AiProfileListResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "result",
        "nextQuery"
    )
    private val listOfAiProfileAdapter: JsonAdapter<List<AiProfile>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AiProfile::class.java),
        emptySet(),
        "result"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "nextQuery"
    )
    @Volatile
    private var constructorRef: Constructor<AiProfileListResponse>? = null

    override fun fromJson(reader: JsonReader): AiProfileListResponse {
        var result: List<AiProfile>? = null
        var nextQuery: String? = null
        // All bits set means every defaulted parameter still takes its default; bit 1 (value 2)
        // stands for nextQuery.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = listOfAiProfileAdapter.fromJson(reader)
                    result
                        ?: throw unexpectedNull("result", "result", reader)
                }
                1 -> {
                    nextQuery = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 even when the JSON value is null, because an explicit null
                    // counts as supplied: -1 and 2.inv() gives -3.
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means nextQuery was present, so the plain constructor is enough; for example,
        // {"result":[],"nextQuery":"x"} lands here.
        if (mask == -3) {
            if (result == null) {
                throw missingProperty("result", "result", reader)
            }
            return AiProfileListResponse(
                result, nextQuery
            )
        }
        // Reached only when nextQuery was absent and the mask is still -1. The synthetic
        // constructor takes the mask and a trailing marker argument, which is passed as null.
        val constructor = constructorRef ?: AiProfileListResponse::class.java.getDeclaredConstructor(
            List::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        if (result == null) {
            throw missingProperty("result", "result", reader)
        }
        return constructor.newInstance(result, nextQuery, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: AiProfileListResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("result")
        listOfAiProfileAdapter.toJson(writer, value.result)
        writer.name("nextQuery")
        nullableStringAdapter.toJson(writer, value.nextQuery)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AiProfileListResponse" + ")"
    }
}
