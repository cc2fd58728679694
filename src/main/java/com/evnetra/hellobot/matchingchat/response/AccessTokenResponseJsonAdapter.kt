/*
 * Reads and writes AccessTokenResponse as a JSON object with a single "accessToken" key, which is
 * required. fromJson skips unrecognised keys and stores the token in a local. It builds the object
 * only after endObject, so an absent key is reported once the whole object has been read. toJson
 * writes the key explicitly and rejects a null response.
 */
package com.evnetra.hellobot.matchingchat.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonExceptions

class AccessTokenResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccessTokenResponse>() {
  /**
   * Index 0 here is what selectName returns for "accessToken"; every other name returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, setOf(),
      "accessToken")


  public override fun fromJson(reader: JsonReader): AccessTokenResponse {
    var accessToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null fails at once here, while an absent key fails only after endObject, when the
        // constructor argument is evaluated.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("accessToken",
            "accessToken", reader)
      }
    }
    reader.endObject()
    return AccessTokenResponse(
        accessToken = accessToken ?: throw JsonExceptions.missingProperty("accessToken", "accessToken", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: AccessTokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AccessTokenResponse").append(')')
  }
}
