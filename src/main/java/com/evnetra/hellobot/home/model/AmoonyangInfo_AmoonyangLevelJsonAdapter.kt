/*
 * Converts AmoonyangInfo.AmoonyangLevel to and from a JSON object with title, type, imageUrl and
 * payload, handing values to Moshi adapters for String, AmoonyangInfoType and LevelInfo. fromJson
 * collects keys in any order and builds the object after the closing brace, so a missing key is
 * reported only after the whole object is read. Only the four constructor values are written, and
 * boldText and regularText are derived again from payload when the object is rebuilt.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AmoonyangInfo_AmoonyangLevelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AmoonyangInfo.AmoonyangLevel>() {
  /**
   * Positions 0 to 3 correspond to the when branches in fromJson, so reordering this list without
   * them would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "type", "imageUrl",
      "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Obtained from the Moshi instance passed in, so enum matching follows whatever adapter it
   * supplies for AmoonyangInfoType.
   */
  private val amoonyangInfoTypeAdapter: JsonAdapter<AmoonyangInfoType> =
      moshi.adapter(AmoonyangInfoType::class.java, emptySet(), "type")

  private val levelInfoAdapter: JsonAdapter<LevelInfo> = moshi.adapter(LevelInfo::class.java,
      emptySet(), "payload")

  override fun toJson(writer: JsonWriter, value_: AmoonyangInfo.AmoonyangLevel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    amoonyangInfoTypeAdapter.toJson(writer, value_.type)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("payload")
    levelInfoAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AmoonyangInfo.AmoonyangLevel {
    var title: String? = null
    var type: AmoonyangInfoType? = null
    var imageUrl: String? = null
    var payload: LevelInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        1 -> {
          // A JSON null type fails here instead of reaching the non-null constructor parameter.
          type = amoonyangInfoTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }
        2 -> {
          imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
              "imageUrl", reader)
        }
        3 -> {
          payload = levelInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
              "payload", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys, including boldText or regularText if present, are dropped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AmoonyangInfo.AmoonyangLevel(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "AmoonyangInfo.AmoonyangLevel" + ")"
}
