/*
 * Converts SupportLanguages to and from a JSON object with one required key, languages, whose
 * array elements are handled by the LanguageInfo adapter obtained through Moshi. Unknown keys are
 * skipped, and the object is built only after the closing brace.
 */
package com.evnetra.hellobot.user.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonExceptions

class SupportLanguagesJsonAdapter(moshi: Moshi) : JsonAdapter<SupportLanguages>() {
    private val options: JsonReader.Options = JsonReader.Options.of("languages")

    /**
     * Each element is parsed by the LanguageInfo adapter that this list adapter resolves through
     * Moshi, so that adapter raises its own missing-field and null-field errors.
     */
    private val listOfLanguageInfoAdapter: JsonAdapter<List<LanguageInfo>> = moshi.adapter<List<LanguageInfo>>(Types.newParameterizedType(List::class.java, LanguageInfo::class.java), emptySet(), "languages")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SupportLanguages").append(')') }

    override fun fromJson(reader: JsonReader): SupportLanguages {
        reader.beginObject()
        var languages: List<LanguageInfo>? = null
        while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
                0 -> languages = this.listOfLanguageInfoAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("languages", "languages", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty languages array yields an empty list; only an absent key reaches
        // missingProperty.
        return SupportLanguages(languages = languages ?: throw JsonExceptions.missingProperty("languages", "languages", reader))
    }


    override fun toJson(writer: JsonWriter, value_: SupportLanguages?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("languages")
        this.listOfLanguageInfoAdapter.toJson(writer, value_.languages)
        writer.endObject()
        
    }
}
