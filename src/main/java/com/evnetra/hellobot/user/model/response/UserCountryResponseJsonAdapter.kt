/*
 * Converts UserCountryResponse to and from a JSON object that has one required string key,
 * countryCode, using Moshi's streaming reader and writer. Reading matches key names against a
 * prebuilt option table, skips unknown keys, and fails when countryCode is null or missing.
 * Writing emits the same single key.
 */
package com.evnetra.hellobot.user.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions

class UserCountryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserCountryResponse>() {

    /**
     * A name's position in this list is the index that selectName returns, so 0 below means
     * countryCode.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "countryCode"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "countryCode")

    override fun fromJson(reader: JsonReader): UserCountryResponse {
        reader.beginObject()
        var countryCode: String? = null

        while (reader.hasNext()) {
            // selectName returns -1 for a name that is not in options, and both that name and its
            // value are skipped, so unknown keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws at once, and if the key appears twice the later value
                // overwrites the earlier one.
                0 -> countryCode = stringAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("countryCode", "countryCode", reader)
            }
        }
        reader.endObject()
        // countryCode is still null here only if the key never appeared, so input {} throws
        // missingProperty.
        return UserCountryResponse(
            countryCode = countryCode
                ?: throw JsonExceptions.missingProperty("countryCode", "countryCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: UserCountryResponse?) {
        // A null response is refused, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryCode")
        stringAdapter.toJson(writer, response.countryCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(
        capacity = 41
    ) {
        append("GeneratedJsonAdapter(")
        append("UserCountryResponse")
        append(')')
    }

}
