/*
 * Reads and writes RelationResultPreview as a JSON object for Moshi. fromJson matches key names,
 * records in a bit mask which defaulted constructor parameters were present, and then builds the
 * object. When all of them are present it uses the primary constructor. Otherwise it uses Kotlin's
 * synthetic defaults constructor, found by reflection and cached. isPrivate is not a constructor
 * parameter, so it is applied after construction.
 */
package com.evnetra.hellobot.relation_reports.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions
import java.lang.reflect.Constructor

class RelationResultPreviewJsonAdapter(moshi: Moshi) : JsonAdapter<RelationResultPreview>() {
    /**
     * The index order here is what selectName returns in fromJson: seq is 0 and so on up to
     * isPrivate at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "seq",
        "title",
        "imageUrl",
        "shareScope",
        "isPrivate"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "seq")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "isPrivate")

    /**
     * Cached reflective constructor, volatile so a value stored by one thread is visible to
     * others; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RelationResultPreview>? = null

    override fun fromJson(reader: JsonReader): RelationResultPreview {
        var localConstructor: Constructor<RelationResultPreview>? = constructorRef
        // Each field read clears its bit: seq 1, title 2, imageUrl 4, shareScope 8. isPrivate has
        // no bit because it is not a constructor parameter.
        var mask0 = -1
        var seq: Int? = 0
        var title: String? = null
        var imageUrl: String? = null
        var shareScope: String? = null
        var isPrivate: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    seq = intAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("seq", "seq", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("imageUrl", "imageUrl", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    shareScope = stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("shareScope", "shareScope", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    isPrivate = booleanAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("isPrivate", "isPrivate", reader)
                }
            }
        }
        reader.endObject()
        // Every defaulted parameter was read, so the primary constructor can be used
        if (mask0 == -16) {
            @Suppress("UNCHECKED_CAST")
            return RelationResultPreview(
                seq = seq!!,
                title = title!!,
                imageUrl = imageUrl!!,
                shareScope = shareScope!!
            ).apply {
                // An explicit isPrivate in the JSON overrides the flag derived from shareScope;
                // for example, shareScope PRIVATE with isPrivate false yields false.
                this.isPrivate = isPrivate ?: this.isPrivate
            }
        } else {
            if (localConstructor == null) {
                // Signature of the synthetic defaults constructor: the four parameters, then the
                // int mask and the marker.
                localConstructor = RelationResultPreview::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // Unread string fields go in as null, and the set bits of the mask tell the
            // constructor to use defaults for them.
            return localConstructor.newInstance(
                seq,
                title,
                imageUrl,
                shareScope,
                mask0,
                null
            ).apply {
                this.isPrivate = isPrivate ?: this.isPrivate
            }!!
        }
    }

    override fun toJson(writer: JsonWriter, value_: RelationResultPreview?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq")
        intAdapter.toJson(writer, value_.seq)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("shareScope")
        stringAdapter.toJson(writer, value_.shareScope)
        // isPrivate is always written even though fromJson treats it as optional, so the output
        // carries the effective flag.
        writer.name("isPrivate")
        booleanAdapter.toJson(writer, value_.isPrivate)
        writer.endObject()
    }

    /**
     * 43 is only a capacity hint; the text is the fixed adapter name.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RelationResultPreview").append(')')
    }
}
