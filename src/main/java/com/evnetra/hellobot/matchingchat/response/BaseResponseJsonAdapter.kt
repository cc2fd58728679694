/*
 * Reads and writes BaseResponse<T> as an object whose single "data" key holds the payload. The
 * payload itself is handed to whatever adapter Moshi returns for the concrete T. The caller must
 * pass exactly one Type for T, and that payload adapter is looked up once, at construction. Other
 * keys are skipped when reading.
 */
package com.evnetra.hellobot.matchingchat.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonExceptions

import java.lang.reflect.Type

class BaseResponseJsonAdapter<T : DataResponse>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<BaseResponse<T>>() {
  init {
    // Example: for BaseResponse<JoinedChannelsResponse>, types is [JoinedChannelsResponse]; an
    // empty or two-element array throws IllegalArgumentException before any adapter lookup.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val tDataResponseAdapter: JsonAdapter<T> =
      moshi.adapter(types[0], setOf(), "data")


  public override fun fromJson(reader: JsonReader): BaseResponse<T> {
    var data: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A null payload fails here; a missing "data" key fails only after endObject, while the
        // constructor argument is built.
        0 -> data = tDataResponseAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_", "data", reader)
      }
    }
    reader.endObject()
    return BaseResponse<T>(
        data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: BaseResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    tDataResponseAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BaseResponse").append(')')
  }
}
