/*
 * Reads and writes AiProfileImageDetailResponse as a JSON object through Moshi and treats all four
 * fields as required and non-null. fromJson matches keys by index against the options table and
 * passes each value to a typed adapter created once at construction. It skips unknown keys and
 * checks that every field is present after the object closes. toJson rejects a null value and
 * writes the four fields in a fixed order.
 */
package com.evnetra.hellobot.aiprofile.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.aiprofile.model.AiProfileDetailImage
import jsonutil.JsonExceptions.missingProperty
import jsonutil.JsonExceptions.unexpectedNull
import util.AnnotationUtil.emptySet

class AiProfileImageDetailResponseJsonAdapter (
    moshi: Moshi
) : JsonAdapter<AiProfileImageDetailResponse>() {

    /**
     * This order sets the indexes 0 to 3 used in fromJson's when, so changing it means renumbering
     * those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "name",
        "trainingProjectSeq",
        "images"
    )
    /**
     * Serves both status and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "status"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "trainingProjectSeq"
    )
    /**
     * Asking for the parameterized List<AiProfileDetailImage> type makes Moshi supply a collection
     * adapter. That adapter reads the JSON array element by element with whatever adapter Moshi
     * has for AiProfileDetailImage.
     */
    private val listOfAiProfileDetailImageAdapter: JsonAdapter<List<AiProfileDetailImage>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AiProfileDetailImage::class.java),
            emptySet(),
            "images"
        )

    /**
     * A key given as JSON null throws unexpectedNull as soon as it is read, and a key never given
     * throws missingProperty after endObject. An empty "images" array is accepted and yields an
     * empty list.
     */
    override fun fromJson(reader: JsonReader): AiProfileImageDetailResponse {
        reader.beginObject()
        var status: String? = null
        var name: String? = null
        var trainingProjectSeq: Int? = null
        var images: List<AiProfileDetailImage>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    status
                        ?: throw unexpectedNull("status", "status", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    name
                        ?: throw unexpectedNull("name", "name", reader)
                }
                2 -> {
                    trainingProjectSeq = intAdapter.fromJson(reader)
                    trainingProjectSeq
                        ?: throw unexpectedNull("trainingProjectSeq", "trainingProjectSeq", reader)
                }
                3 -> {
                    images = listOfAiProfileDetailImageAdapter.fromJson(reader)
                    images ?: throw unexpectedNull("images", "images", reader)
                }
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both skips are needed to
                    // move past the key and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the first missing key is reported, in the order status, name, trainingProjectSeq,
        // images.
        if (status == null) {
            throw missingProperty("status", "status", reader)
        }
        if (name == null) {
            throw missingProperty("name", "name", reader)
        }
        if (trainingProjectSeq == null) {
            throw missingProperty("trainingProjectSeq", "trainingProjectSeq", reader)
        }
        if (images == null) {
            throw missingProperty("images", "images", reader)
        }
        // Named arguments make the differing order of images and trainingProjectSeq here harmless.
        return AiProfileImageDetailResponse(
            status = status,
            name = name,
            images = images,
            trainingProjectSeq = trainingProjectSeq
        )
    }

    override fun toJson(writer: JsonWriter, value: AiProfileImageDetailResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("trainingProjectSeq")
        intAdapter.toJson(writer, value.trainingProjectSeq)
        writer.name("images")
        listOfAiProfileDetailImageAdapter.toJson(writer, value.images)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AiProfileImageDetailResponse" + ")"
    }
}
