/*
 * Converts ParseableUser to and from a JSON object. fromJson reads keys in any order: it matches
 * each name against a fixed options table, and the returned index picks the field. It builds the
 * object only after the whole object has been consumed. toJson writes the four keys in a fixed
 * order. Both directions share one String adapter for id, name and profileUrl, and one UserType
 * adapter for type.
 */
package com.evnetra.hellobot.matchingchat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions

class ParseableUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParseableUser>() {
  /**
   * The indices 0 to 3 here must match the branches in fromJson; reordering these names would send
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("external_id", "type", "name",
      "profile_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val userTypeAdapter: JsonAdapter<UserType> = moshi.adapter<UserType>(UserType::class.java,
      emptySet(), "type")

  override fun toString(): String {
    return StringBuilder(35).append("GeneratedJsonAdapter(").append("ParseableUser").append(')').toString()
  }

  override fun fromJson(reader: JsonReader): ParseableUser {
    var id: String? = null
    var type: UserType? = null
    var name: String? = null
    var profileUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, while a key that is absent is only caught after
        // endObject.
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "external_id",
            reader)
        1 -> type = userTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type",
            reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("name", "name",
            reader)
        3 -> profileUrl = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("profileUrl",
            "profile_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked after the loop so any key order works; the first missing property in declaration
    // order is the one reported.
    return ParseableUser(
        id = id ?: throw JsonExceptions.missingProperty("id", "external_id", reader),
        type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
        name = name ?: throw JsonExceptions.missingProperty("name", "name", reader),
        profileUrl = profileUrl ?: throw JsonExceptions.missingProperty("profileUrl", "profile_url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ParseableUser?) {
    // A null value throws here, so nullable values must be written through a nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("external_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("type")
    userTypeAdapter.toJson(writer, value.type)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("profile_url")
    stringAdapter.toJson(writer, value.profileUrl)
    writer.endObject()
  }
}
