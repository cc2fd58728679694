/*
 * Converts a notification-center heart item between a JSON object and NotiItem.HeartNotiItem using
 * Moshi. The constructor resolves one delegate adapter per value kind, and fromJson and toJson
 * both use the same seven JSON names. The order of the options table fixes the index each name
 * gets in fromJson. Every field is required and non-null in both directions.
 */
package com.evnetra.hellobot.notiCenter.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.evnetra.hellobot.util.parser.moshi.NotiCenterType

class NotiItem_HeartNotiItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotiItem.HeartNotiItem>() {

  /**
   * selectName returns the position in this list, 0 for "seq" through 6 for "heart", and the
   * branches in fromJson depend on that order.
   */
  private val options: Options =
      Options.of("seq", "type", "title", "linkUrl", "isClicked", "createdAt", "heart")

  /**
   * Shared by seq and the "heart" count, just as stringAdapter serves both title and linkUrl.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "seq")

  /**
   * Resolved with the NotiCenterType qualifier, so type is read and written by the adapter
   * registered for that qualifier.
   */
  private val notiItemTypeAtNotiCenterTypeAdapter: JsonAdapter<NotiItemType> =
      moshi.adapter(NotiItemType::class.java, setOf(NotiCenterType()), "type")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isClicked")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "createdAt")

  override fun toString(): String {
    // Capacity 44 is the exact length: 21 characters of prefix, 22 of the class name and one
    // closing parenthesis.
    return buildString(44) {
        append("GeneratedJsonAdapter(")
        append("NotiItem.HeartNotiItem")
        append(')')
      }
  }

  override fun fromJson(reader: JsonReader): NotiItem.HeartNotiItem {
    reader.beginObject()
    var seq: Int? = null
    var type: NotiItemType? = null
    var title: String? = null
    var linkUrl: String? = null
    var isClicked: Boolean? = null
    var createdAt: Long? = null
    var heartCount: Int? = null
    // Names may arrive in any order, and a repeated name overwrites the earlier value. A JSON null
    // for a known name throws at once.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names are skipped together with their whole value, so extra fields never fail
          // the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> seq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seq", "seq", reader)
        1 -> type = notiItemTypeAtNotiCenterTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("type", "type", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> linkUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkUrl",
            "linkUrl", reader)
        4 -> isClicked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isClicked",
            "isClicked", reader)
        5 -> createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        // The JSON key "heart" fills heartCount, and toJson writes it back under "heart", so error
        // messages cite both names.
        6 -> heartCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heartCount",
            "heart", reader)
      }
    }
    reader.endObject()
    // A name absent from the object throws here, reporting the first missing one in argument
    // order.
    return NotiItem.HeartNotiItem(
        seq = seq ?: throw Util.missingProperty("seq", "seq", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        linkUrl = linkUrl ?: throw Util.missingProperty("linkUrl", "linkUrl", reader),
        isClicked = isClicked ?: throw Util.missingProperty("isClicked", "isClicked", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        heartCount = heartCount ?: throw Util.missingProperty("heartCount", "heart", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotiItem.HeartNotiItem?) {
    if (value_ == null) {
      // Nullable values need nullSafe(), which handles null before this adapter is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seq")
    intAdapter.toJson(writer, value_.seq)
    writer.name("type")
    notiItemTypeAtNotiCenterTypeAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("linkUrl")
    stringAdapter.toJson(writer, value_.linkUrl)
    writer.name("isClicked")
    booleanAdapter.toJson(writer, value_.isClicked)
    writer.name("createdAt")
    longAdapter.toJson(writer, value_.createdAt)
    writer.name("heart")
    intAdapter.toJson(writer, value_.heartCount)
    writer.endObject()
  }
}
