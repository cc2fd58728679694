/*
 * Converts AiProfile to and from a JSON object through Moshi. fromJson walks the object's keys and
 * matches each one by index against a fixed name table. It reads each value with a delegate
 * adapter for that type, then checks that every required field was seen before building the model.
 * toJson writes all nine fields back in a fixed order. The delegate adapters are resolved once
 * from the Moshi instance at construction, and fields of the same type share one.
 */
package com.evnetra.hellobot.aiprofile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions.missingProperty
import jsonutil.JsonExceptions.unexpectedNull
import java.util.Date
import util.AnnotationUtil.emptySet

class AiProfileJsonAdapter(moshi: Moshi) : JsonAdapter<AiProfile>() {
    /**
     * These index positions are the numbers matched in fromJson's when branches, so reordering or
     * inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "seq",
        "code",
        "projectName",
        "status",
        "approvedAt",
        "remainingDays",
        "thumbnailUrl",
        "imageCount",
        "resultWebUrl"
    )
    /**
     * Shared by seq and imageCount and requested with the primitive Int type, unlike
     * nullableIntAdapter, which uses the boxed type for remainingDays.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "seq"
    )
    /**
     * Reused for code, projectName, status and thumbnailUrl, which are all required strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code"
    )
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "approvedAt"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "remainingDays"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "resultWebUrl"
    )

    /**
     * A key present with a JSON null value fails at once with unexpectedNull, while a key that is
     * absent fails only after the object ends, with missingProperty. For example, an object
     * starting with "seq":null throws on seq before any later key is read.
     */
    override fun fromJson(reader: JsonReader): AiProfile {
        reader.beginObject()
        var seq: Int? = null
        var code: String? = null
        var projectName: String? = null
        var status: String? = null
        var approvedAt: Date? = null
        var remainingDays: Int? = null
        var thumbnailUrl: String? = null
        var imageCount: Int? = null
        var resultWebUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    seq = intAdapter.fromJson(reader)
                    // The elvis only throws; seq keeps the value just read, and a repeated key
                    // overwrites the earlier value.
                    seq ?: throw unexpectedNull(
                        "seq",
                        "seq", reader
                    )
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                    code ?: throw unexpectedNull(
                        "code",
                        "code", reader
                    )
                }
                2 -> {
                    projectName = stringAdapter.fromJson(reader)
                    projectName ?: throw unexpectedNull(
                        "projectName",
                        "projectName", reader
                    )
                }
                3 -> {
                    status = stringAdapter.fromJson(reader)
                    status ?: throw unexpectedNull(
                        "status",
                        "status", reader
                    )
                }
                // approvedAt, remainingDays and resultWebUrl accept JSON null and may be absent;
                // in either case they stay null in the built AiProfile.
                4 -> approvedAt = nullableDateAdapter.fromJson(reader)
                5 -> remainingDays = nullableIntAdapter.fromJson(reader)
                6 -> {
                    thumbnailUrl = stringAdapter.fromJson(reader)
                    thumbnailUrl ?: throw unexpectedNull(
                        "thumbnailUrl",
                        "thumbnailUrl", reader
                    )
                }
                7 -> {
                    imageCount = intAdapter.fromJson(reader)
                    imageCount ?: throw unexpectedNull(
                        "imageCount",
                        "imageCount", reader
                    )
                }
                8 -> resultWebUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // 알 수 없는 key는 모두 Skip
                    reader.skipName()
                    // Both calls are needed because selectName returns -1 without consuming the
                    // name, and the value, nested or not, still follows it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in this order, so when several required keys are absent only the first of
        // seq, code, projectName, status, thumbnailUrl and imageCount is reported.
        if (seq == null) {
            throw missingProperty("seq", "seq", reader)
        }
        if (code == null) {
            throw missingProperty("code", "code", reader)
        }
        if (projectName == null) {
            throw missingProperty("projectName", "projectName", reader)
        }
        if (status == null) {
            throw missingProperty("status", "status", reader)
        }
        if (thumbnailUrl == null) {
            throw missingProperty(
                "thumbnailUrl",
                "thumbnailUrl", reader
            )
        }
        if (imageCount == null) {
            throw missingProperty("imageCount", "imageCount", reader)
        }

        // By this point smart casts make every required local non-null, so the constructor
        // receives plain values.
        return AiProfile(
            seq = seq,
            code = code,
            projectName = projectName,
            status = status,
            approvedAt = approvedAt,
            remainingDays = remainingDays,
            thumbnailUrl = thumbnailUrl,
            imageCount = imageCount,
            resultWebUrl = resultWebUrl
        )
    }

    /**
     * Rejects a null value instead of writing JSON null; output that may be null goes through
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: AiProfile?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Null values in nullable fields pass through the writer's own null handling, so whether
        // they appear as null depends on its serializeNulls setting.
        writer.beginObject()
        writer.name("seq")
        intAdapter.toJson(writer, value.seq)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("projectName")
        stringAdapter.toJson(writer, value.projectName)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("approvedAt")
        nullableDateAdapter.toJson(writer, value.approvedAt)
        writer.name("remainingDays")
        nullableIntAdapter.toJson(writer, value.remainingDays)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("imageCount")
        intAdapter.toJson(writer, value.imageCount)
        writer.name("resultWebUrl")
        nullableStringAdapter.toJson(writer, value.resultWebUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AiProfile" + ")"
    }
}
