/*
 * Reads and writes a notification count response holding two required integers, notiCount and
 * unreadNotiCount, with one Int adapter shared by both. fromJson matches names by their index in
 * the options table and skips unknown names. It fails on a null or missing value. toJson writes
 * both names in a fixed order.
 */
package com.evnetra.hellobot.notiCenter.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotiCountResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotiCountResponse>() {

  private val options: Options = Options.of("notiCount", "unreadNotiCount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "notiCount")

  override fun toString(): String {
    // 39 is the exact length: 21 prefix characters, 17 for the class name and the closing
    // parenthesis.
    return buildString(39) {
        append("GeneratedJsonAdapter(")
        append("NotiCountResponse")
        append(')')
      }
  }

  override fun fromJson(reader: JsonReader): NotiCountResponse {
    reader.beginObject()
    var notiCount: Int? = null
    var unreadNotiCount: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> notiCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notiCount",
            "notiCount", reader)
        // A JSON null here throws immediately, while a key that never appears is caught by
        // missingProperty after endObject.
        1 -> unreadNotiCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadNotiCount",
            "unreadNotiCount", reader)
      }
    }
    reader.endObject()
    return NotiCountResponse(
        notiCount = notiCount ?: throw Util.missingProperty("notiCount", "notiCount", reader),
        unreadNotiCount = unreadNotiCount ?: throw Util.missingProperty("unreadNotiCount",
            "unreadNotiCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotiCountResponse?) {
    // Callers holding a nullable response must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notiCount")
    intAdapter.toJson(writer, value_.notiCount)
    writer.name("unreadNotiCount")
    intAdapter.toJson(writer, value_.unreadNotiCount)
    writer.endObject()
  }
}
