/*
 * Converts a BasicNotiItem to and from a JSON object with six required keys: seq, type, title,
 * linkUrl, isClicked and createdAt. The Moshi instance passed in supplies one delegate adapter per
 * value kind, and every delegate is built once in the constructor and shared by all calls.
 * fromJson reads keys in any order into local nullable slots, then builds the item only after the
 * object closes. toJson always writes all six keys in one fixed order.
 */
package com.evnetra.hellobot.notiCenter.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.evnetra.hellobot.notiCenter.model.NotiItem.BasicNotiItem
import com.evnetra.hellobot.util.parser.moshi.NotiCenterType
import jsonutil.JsonExceptions

public class NotiItem_BasicNotiItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BasicNotiItem>() {
  /**
   * The order of these names sets the indices that selectName returns in fromJson, so "seq" is 0
   * and "createdAt" is 5; reordering this list without renumbering the when branches would store
   * values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seq", "type", "title",
      "linkUrl", "isClicked", "createdAt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "seq")

  /**
   * Asking for NotiItemType with the NotiCenterType qualifier makes Moshi return the adapter
   * registered for that qualifier, not the plain one for NotiItemType, so both reading and writing
   * of "type" go through it.
   */
  private val notiItemTypeAtNotiCenterTypeAdapter: JsonAdapter<NotiItemType> =
      moshi.adapter(NotiItemType::class.java,
      setOf(NotiCenterType()), "type")

  /**
   * This one String adapter serves both title and linkUrl; the "title" label is only the name
   * Moshi is given when it looks the adapter up.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isClicked")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "createdAt")

  /**
   * The capacity 44 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 22 for the class name and 1 for ')'.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NotiItem.BasicNotiItem").append(')') }

  /**
   * Each key found sets its slot, so if a key appears twice the later value wins. A key present
   * with JSON null fails at once with unexpectedNull.
   */
  public override fun fromJson(reader: JsonReader): BasicNotiItem {
    var seq: Int? = null
    var type: NotiItemType? = null
    var title: String? = null
    var linkUrl: String? = null
    var isClicked: Boolean? = null
    var createdAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          seq = intAdapter.fromJson(reader)
          if (seq == null) {
            throw JsonExceptions.unexpectedNull("seq", "seq", reader)
          }
        }
        1 -> {
          type = notiItemTypeAtNotiCenterTypeAdapter.fromJson(reader)
          if (type == null) {
            throw JsonExceptions.unexpectedNull("type", "type", reader)
          }
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw JsonExceptions.unexpectedNull("title", "title", reader)
          }
        }
        3 -> {
          linkUrl = stringAdapter.fromJson(reader)
          if (linkUrl == null) {
            throw JsonExceptions.unexpectedNull("linkUrl", "linkUrl", reader)
          }
        }
        4 -> {
          isClicked = booleanAdapter.fromJson(reader)
          if (isClicked == null) {
            throw JsonExceptions.unexpectedNull("isClicked", "isClicked", reader)
          }
        }
        5 -> {
          createdAt = longAdapter.fromJson(reader)
          if (createdAt == null) {
            throw JsonExceptions.unexpectedNull("createdAt", "createdAt", reader)
          }
        }
        -1 -> {
          // Unknown field: skip its name and value.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader on the next key, so extra keys
          // that the server adds never break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its slot null, and this fails through missingProperty. The
    // check runs only after endObject, so the whole object has been consumed before the error.
    return BasicNotiItem(
        seq = seq ?: throw JsonExceptions.missingProperty("seq", "seq", reader),
        type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
        title = title ?: throw JsonExceptions.missingProperty("title", "title", reader),
        linkUrl = linkUrl ?: throw JsonExceptions.missingProperty("linkUrl", "linkUrl", reader),
        isClicked = isClicked ?: throw JsonExceptions.missingProperty("isClicked", "isClicked",
            reader),
        createdAt = createdAt ?: throw JsonExceptions.missingProperty("createdAt", "createdAt",
            reader)
    )
  }

  /**
   * A null item is refused outright, because this adapter always emits an object; callers that
   * need JSON null must wrap it with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: BasicNotiItem?) {
    if (value_ == null) {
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
    writer.endObject()
  }
}
