/*
 * Maps JoinedChannelsResponse to and from a JSON object with the keys "joined_channels", "users",
 * "channels" and "messages". fromJson collects each recognised key into a local and skips unknown
 * ones. It builds the object after endObject, and only the channel id list is required and
 * non-null. toJson writes all four keys in a fixed order. Each value goes through one adapter,
 * built once per instance and shared by both directions.
 */
package com.evnetra.hellobot.matchingchat.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.matchingchat.model.ParseableChannel
import com.evnetra.hellobot.matchingchat.model.ParseableMessage
import com.evnetra.hellobot.matchingchat.model.ParseableUser

import jsonutil.JsonExceptions

class JoinedChannelsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JoinedChannelsResponse>() {
  /**
   * selectName returns 0 to 3 in this order, and the when branches in fromJson rely on it, so
   * reordering these names means reordering those branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("joined_channels", "users", "channels", "messages")

  private val arrayListOfStringAdapter: JsonAdapter<ArrayList<String>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, String::class.java), setOf(),
      "channelIds")

  /**
   * The map adapters are requested for Map rather than MutableMap because both are the same
   * java.util.Map type at runtime; JSON object keys become the string keys.
   */
  private val nullableMutableMapOfStringParseableUserAdapter:
      JsonAdapter<MutableMap<String, ParseableUser>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      ParseableUser::class.java), setOf(), "users")

  private val nullableMutableMapOfStringParseableChannelAdapter:
      JsonAdapter<MutableMap<String, ParseableChannel>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      ParseableChannel::class.java), setOf(), "channels")

  private val nullableMutableMapOfStringParseableMessageAdapter:
      JsonAdapter<MutableMap<String, ParseableMessage>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      ParseableMessage::class.java), setOf(), "messages")


  public override fun fromJson(reader: JsonReader): JoinedChannelsResponse {
    var channelIds: ArrayList<String>? = null
    var users: MutableMap<String, ParseableUser>? = null
    var channels: MutableMap<String, ParseableChannel>? = null
    var messages: MutableMap<String, ParseableMessage>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for "joined_channels" fails here; a missing key fails after endObject, in
        // the constructor call below.
        0 -> channelIds = arrayListOfStringAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("channelIds", "joined_channels", reader)
        // These maps accept null, so "users": null leaves users null just like an absent key, and
        // a repeated key keeps the last value.
        1 -> users = nullableMutableMapOfStringParseableUserAdapter.fromJson(reader)
        2 -> channels = nullableMutableMapOfStringParseableChannelAdapter.fromJson(reader)
        3 -> messages = nullableMutableMapOfStringParseableMessageAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Example: {"joined_channels":["a"],"extra":1} yields channelIds [a] with all three maps null,
    // since "extra" goes through the -1 branch.
    return JoinedChannelsResponse(
        channelIds = channelIds ?: throw JsonExceptions.missingProperty("channelIds", "joined_channels", reader),
        users = users,
        channels = channels,
        messages = messages
        )
  }

  public override fun toJson(writer: JsonWriter, value_: JoinedChannelsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All four names are written even when a map is null, so every output carries the same four
    // keys.
    writer.name("joined_channels")
    arrayListOfStringAdapter.toJson(writer, value_.channelIds)
    writer.name("users")
    nullableMutableMapOfStringParseableUserAdapter.toJson(writer, value_.users)
    writer.name("channels")
    nullableMutableMapOfStringParseableChannelAdapter.toJson(writer, value_.channels)
    writer.name("messages")
    nullableMutableMapOfStringParseableMessageAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("JoinedChannelsResponse").append(')')
  }
}
