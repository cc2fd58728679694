/*
 * Converts TokenResponse to and from a JSON object with keys token and isDormant, passing values
 * to String and Boolean adapters from Moshi. Both keys are required and may not be null. Reading
 * accepts them in any order and skips other keys, and writing always emits token first.
 */
package com.evnetra.hellobot.user.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions

class TokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TokenResponse>() {
    /**
     * Index 0 matches token and index 1 matches isDormant in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "isDormant")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "token")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isDormant")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TokenResponse").append(')') }

    override fun fromJson(reader: JsonReader): TokenResponse {
        reader.beginObject()
        var token: String? = null
        var isDormant: Boolean? = null
        while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
                0 -> token = this.stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("token", "token", reader)
                1 -> isDormant = this.booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("isDormant", "isDormant", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"isDormant":false} gets through the loop and throws missingProperty for token,
        // because the token check runs first.
        return TokenResponse(token = token ?: throw JsonExceptions.missingProperty("token", "token", reader), isDormant = isDormant ?: throw JsonExceptions.missingProperty("isDormant", "isDormant", reader))
    }


    override fun toJson(writer: JsonWriter, value_: TokenResponse?) {
        // Null is refused here rather than written as JSON null; callers that need null go through
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        this.stringAdapter.toJson(writer, value_.token)
        writer.name("isDormant")
        this.booleanAdapter.toJson(writer, value_.isDormant)
        writer.endObject()
        
    }
}
