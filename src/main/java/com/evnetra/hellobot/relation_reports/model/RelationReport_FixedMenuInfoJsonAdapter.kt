/*
 * Converts RelationReport.FixedMenuInfo to and from JSON objects with seq and name keys. fromJson
 * reads both keys into locals and tracks in a bit mask which ones it saw. It calls the ordinary
 * constructor when both appear, or the cached reflective defaults constructor otherwise. toJson
 * always writes both keys.
 */
package com.evnetra.hellobot.relation_reports.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions
import java.lang.reflect.Constructor

class RelationReport_FixedMenuInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RelationReport.FixedMenuInfo>() {
    /**
     * selectName returns indexes in this order: 0 for seq and 1 for name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "seq",
        "name"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "seq")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Set the first time an object is missing a key, and reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<RelationReport.FixedMenuInfo>? = null

    override fun fromJson(reader: JsonReader): RelationReport.FixedMenuInfo {
        // Read once into a local so the volatile field is not read again during this call.
        var localConstructor: Constructor<RelationReport.FixedMenuInfo>? = constructorRef
        // Each bit starts set; clearing bit 0 marks seq as read and bit 1 marks name as read.
        var mask0 = -1
        // Starts at 0 rather than null so the reflective call still gets a non-null value for the
        // primitive int slot when seq is absent.
        var seq: Int? = 0
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped so extra server fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws unexpectedNull, and only an absent key falls back to
                    // the default.
                    seq = intAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("seq", "seq", reader)
                    // Clearing bit 0 tells the defaults constructor to use the supplied seq rather
                    // than its default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("name", "name", reader)
                    // 2.inv() clears bit 1, so reading only name leaves mask0 at -3.
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted parameter was read, so the primary constructor can be used
        if (mask0 == -4) {
            // -4 is -1 with bits 0 and 1 cleared. {"seq":3} alone leaves -2, so that object takes
            // the reflective branch and gets an empty name.
            @Suppress("UNCHECKED_CAST")
            return RelationReport.FixedMenuInfo(
                seq = seq!!,
                name = name!!
            )
        } else {
            // The reflective lookup is done once and cached; a race only repeats the same lookup,
            // so @Volatile is enough.
            if (localConstructor == null) {
                // This signature is the Kotlin defaults constructor: the declared parameters, an
                // Int bit mask of omitted arguments, then the marker.
                localConstructor = RelationReport.FixedMenuInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // Passing mask0 lets the constructor fill in defaults for every field whose bit is
            // still set, such as a missing name.
            return localConstructor.newInstance(
                seq,
                name,
                mask0,
                null
            )
        }
    }

    /**
     * Null is rejected here; callers writing nullable values must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RelationReport.FixedMenuInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, so the output parses back on the primary-constructor path.
        writer.beginObject()
        writer.name("seq")
        intAdapter.toJson(writer, value_.seq)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("RelationReport.FixedMenuInfo").append(')')
    }
}
