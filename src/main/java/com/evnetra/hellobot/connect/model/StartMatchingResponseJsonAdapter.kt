/*
 * Converts StartMatchingResponse to and from a JSON object with the keys heart and spentHeart.
 * Each value goes through a nullable adapter that is taken from Moshi when the adapter is built.
 * Reading starts both fields at null and fills each one when its key appears, so a missing key
 * leaves that field null. Any other key is skipped. Writing names both keys in a fixed order and
 * passes the values, nulls included, to the nested adapters.
 */
package com.evnetra.hellobot.connect.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.evnetra.hellobot.chatroom.model.SpentHeart
import com.evnetra.hellobot.heart.model.HeartInfo

/**
 * JSON adapter for [StartMatchingResponse].
 *
 * @see StartMatchingResponse
 */
@OptIn(ExperimentalStdlibApi::class)
class StartMatchingResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<StartMatchingResponse>() {
  /**
   * The position of each name here is what selectName returns, so 0 means heart and 1 means
   * spentHeart.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("heart", "spentHeart")

  private val nullableHeartInfoAdapter: JsonAdapter<HeartInfo?> =
          moshi.adapter(HeartInfo::class.java, setOf(), "heart")

  private val nullableSpentHeartAdapter: JsonAdapter<SpentHeart?> =
          moshi.adapter(SpentHeart::class.java, setOf(), "spentHeart")

  /**
   * The initial capacity of 43 is the exact length of the label built below.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("StartMatchingResponse").append(')') }

  override fun fromJson(reader: JsonReader): StartMatchingResponse {
    var heart: HeartInfo? = null
    var spentHeart: SpentHeart? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> heart = nullableHeartInfoAdapter.fromJson(reader)
        1 -> spentHeart = nullableSpentHeartAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StartMatchingResponse(
        heart = heart,
        spentHeart = spentHeart,
        )
  }

  override fun toJson(writer: JsonWriter, value: StartMatchingResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("heart")
    // A null heart is handed to the nested adapter rather than rejected, since that adapter was
    // requested as nullable.
    nullableHeartInfoAdapter.toJson(writer, value.heart)
    writer.name("spentHeart")
    nullableSpentHeartAdapter.toJson(writer, value.spentHeart)
    writer.endObject()
  }
}
