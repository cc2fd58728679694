/*
 * Converts RelationCollection to and from JSON objects keyed seq, title, imageUrl, shareScope and
 * isPrivate. fromJson reads each known key into a local and records in a bit mask which
 * constructor parameters it saw. It then builds the object either directly or through the cached
 * reflective defaults constructor. Last, it overrides isPrivate if the JSON carried that key.
 * toJson always writes all five keys, so a written object reads back with every field present.
 */
package com.evnetra.hellobot.relation_reports.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions
import java.lang.reflect.Constructor

class RelationCollectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RelationCollection>() {
  /**
   * selectName returns a key's position in this list, so this order must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seq", "title", "imageUrl",
      "shareScope", "isPrivate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "seq")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPrivate")

  /**
   * Filled the first time an object is missing a constructor key, and reused by later calls.
   */
  @Volatile
  private var constructorRef: Constructor<RelationCollection>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RelationCollection").append(')')
  }

  /**
   * Reads one object, and the reader must be positioned at its start because beginObject throws
   * otherwise.
   */
  override fun fromJson(reader: JsonReader): RelationCollection {
    // Starts at 0 instead of null because the primitive int slot of the reflective constructor
    // cannot take null when seq is absent.
    var seq: Int? = 0
    var title: String? = null
    var imageUrl: String? = null
    var shareScope: String? = null
    var isPrivate: Boolean? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws unexpectedNull, while an absent key leaves its bit set
          // and keeps the default.
          seq = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("seq", "seq", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          imageUrl = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("imageUrl",
              "imageUrl", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          shareScope = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("shareScope",
              "shareScope", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        // isPrivate has no mask bit because it never reaches the constructor.
        4 -> {
          isPrivate = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("isPrivate",
              "isPrivate", reader)
        }
      }
    }
    reader.endObject()
    val localInstance: RelationCollection
    // Each of the four constructor parameters clears one low bit when read, so all four present
    // leaves -1 with bits 0-3 cleared, 0xfffffff0, and the plain constructor can be used.
    if (mask0 == 0xfffffff0.toInt()) {
      localInstance = RelationCollection(
        seq = seq!!,
        title = title!!,
        imageUrl = imageUrl!!,
        shareScope = shareScope!!
      )
    } else {
      // Example: {"seq":5,"title":"a"} clears bits 0 and 1, which gives 0xfffffffc rather than
      // 0xfffffff0. This path then fills imageUrl with an empty string and shareScope with PUBLIC.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RelationCollection> =
          this.constructorRef ?:
          RelationCollection::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask passed here tells the default-argument constructor which parameters to fill from
      // their declared defaults; the trailing null fills the marker slot.
      localInstance = localConstructor.newInstance(
          seq,
          title,
          imageUrl,
          shareScope,
          mask0,
          null
      )
    }
    // isPrivate is not a constructor parameter, so it is set after construction; when absent, the
    // value derived from shareScope stays.
    localInstance.isPrivate = isPrivate ?: localInstance.isPrivate
    // Example: JSON with shareScope PRIVATE and isPrivate false returns isPrivate false, because
    // the explicit key replaces the derived value.
    return localInstance
  }

  override fun toJson(writer: JsonWriter,
      value_: RelationCollection?) {
    // A null value is rejected; writing null needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seq")
    intAdapter.toJson(writer, value_.seq)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("shareScope")
    stringAdapter.toJson(writer, value_.shareScope)
    // isPrivate is written even though fromJson can derive it, so a round trip keeps any mismatch
    // between the flag and shareScope.
    writer.name("isPrivate")
    booleanAdapter.toJson(writer, value_.isPrivate)
    writer.endObject()
  }
}
