/*
 * Converts a paged notification response between JSON and NotiResponse. The item list goes through
 * a Moshi adapter for ArrayList<NotiItem>, which resolves an adapter for NotiItem for each
 * element. nextQuery uses a nullable string adapter. notiList must be present and non-null, while
 * nextQuery may be null or absent.
 */
package com.evnetra.hellobot.notiCenter.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.evnetra.hellobot.notiCenter.model.NotiItem
import java.util.ArrayList

class NotiResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotiResponse>() {

  private val options: Options = Options.of("notiList", "nextQuery")

  /**
   * Types.newParameterizedType keeps the NotiItem element type, so each list element is parsed by
   * the adapter Moshi resolves for NotiItem.
   */
  private val arrayListOfNotiItemAdapter: JsonAdapter<ArrayList<NotiItem>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, NotiItem::class.java), emptySet(),
      "notiList")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nextQuery")

  override fun toString(): String {
    return buildString(34) {
        append("GeneratedJsonAdapter(")
        append("NotiResponse")
        append(')')
      }
  }

  override fun fromJson(reader: JsonReader): NotiResponse {
    reader.beginObject()
    var notiList: ArrayList<NotiItem>? = null
    var nextQuery: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> notiList = arrayListOfNotiItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notiList", "notiList", reader)
        // There is no null check here: a JSON null and an absent key both leave nextQuery null,
        // and the constructor accepts that.
        1 -> nextQuery = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return NotiResponse(
        notiList = notiList ?: throw Util.missingProperty("notiList", "notiList", reader),
        nextQuery = nextQuery
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notiList")
    arrayListOfNotiItemAdapter.toJson(writer, value_.notiList)
    writer.name("nextQuery")
    // A null nextQuery is written as an explicit JSON null only when the writer's serializeNulls
    // is on; otherwise JsonWriter drops the name.
    nullableStringAdapter.toJson(writer, value_.nextQuery)
    writer.endObject()
  }
}
