/*
 * Converts FixedMenuDivisionLine to and from JSON with Moshi, handling only the seq and name keys.
 * fromJson walks the object once and matches each key through options. It collects the two values
 * in locals, then copies them onto a freshly built line. toJson writes the same two keys in the
 * same order. The int and String adapters come from the Moshi instance passed in, so their
 * behaviour follows its configuration.
 */
package com.evnetra.hellobot.skill.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [FixedMenuDivisionLine]; only `seq` and `name` are read and written.
 */
class FixedMenuDivisionLineJsonAdapter(moshi: Moshi) : JsonAdapter<FixedMenuDivisionLine>() {
    /**
     * The index of each name in this list is the branch number selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seq",
            "name")

    /**
     * Both child adapters are looked up once, when this adapter is built, and reused on every
     * call.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.setOf(),
            "seq")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            kotlin.collections.setOf(), "name")

    /**
     * 43 is only the initial builder capacity; longer output still fits.
     */
    public override fun toString(): String = kotlin.text.buildString(43) {
        // The text "GeneratedJsonAdapter(FixedMenuDivisionLine)" is 21 + 21 + 1 = 43 characters,
        // so it fits the initial capacity exactly.
        append("GeneratedJsonAdapter(")
        append("FixedMenuDivisionLine")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): FixedMenuDivisionLine {
        // A top-level value that is not an object, such as an array, makes beginObject throw
        // before any key is read.
        reader.beginObject()
        var seq: Int? = null
        var name: String? = null
        // Example: {"seq": 3, "name": "Tips", "x": 1} gives seq 3 and name "Tips", and x is
        // skipped. If a key repeats, its last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A present but null seq or name throws instead of falling back to the default.
                0 -> seq = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seq", "seq", reader)
                1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped, so extra server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FixedMenuDivisionLine().apply {
            // An absent seq keeps the default 0. An absent name leaves the lateinit unset, and
            // reading this.name then throws.
            this.seq = seq ?: this.seq
            this.name = name ?: this.name
        }
    }

    public override fun toJson(writer: JsonWriter, value: FixedMenuDivisionLine?) {
        if (value == null) {
            // Nullable values must go through nullSafe(); this adapter never writes JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq")
        this.intAdapter.toJson(writer, value.seq)
        writer.name("name")
        // value.name is read here, so a line whose name was never set throws at this point.
        this.stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
