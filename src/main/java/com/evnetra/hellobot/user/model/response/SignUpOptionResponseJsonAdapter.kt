/*
 * Converts SignUpOptionResponse to and from a JSON object whose only read key is options, an array
 * of strings decoded by a List<String> adapter from Moshi. Other keys are skipped, and the list is
 * required and may not be null.
 */
package com.evnetra.hellobot.user.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonExceptions

class SignUpOptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpOptionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("options")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "options")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SignUpOptionResponse").append(')') }

    override fun fromJson(reader: JsonReader): SignUpOptionResponse {
        reader.beginObject()
        // The trailing underscore keeps this local apart from the options key-set field; error
        // messages report this name, while the JSON name stays options.
        var options_: List<String>? = null
        while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
                0 -> options_ = this.listOfStringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("options_", "options", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} throws missingProperty here, while {"options":null} has already failed with
        // unexpectedNull inside the loop; an empty array is accepted.
        return SignUpOptionResponse(options = options_ ?: throw JsonExceptions.missingProperty("options_", "options", reader))
    }


    override fun toJson(writer: JsonWriter, value_: SignUpOptionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        this.listOfStringAdapter.toJson(writer, value_.options)
        writer.endObject()
        
    }
}
