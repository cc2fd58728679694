/*
 * Converts a ChatbotNotiItem to and from a JSON object with seven required keys: the six shared
 * with the basic item plus chatbotName. The constructor builds delegate adapters from the Moshi
 * instance once, and every fromJson and toJson call reuses them. fromJson reads keys in any order
 * into nullable locals. It rejects explicit nulls as they appear, and after the object closes it
 * rejects absent keys. toJson writes all seven keys in a fixed order, with chatbotName last.
 */
package com.evnetra.hellobot.notiCenter.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.evnetra.hellobot.notiCenter.model.NotiItem.ChatbotNotiItem
import com.evnetra.hellobot.util.parser.moshi.NotiCenterType
import jsonutil.JsonExceptions

public class NotiItem_ChatbotNotiItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatbotNotiItem>() {
  /**
   * Index positions here drive the when branches in fromJson: "seq" is 0 up to "chatbotName" at 6.
   * Adding or moving a name means renumbering the matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seq", "type", "title",
      "linkUrl", "isClicked", "createdAt", "chatbotName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "seq")

  /**
   * The NotiCenterType qualifier picks the qualified adapter for NotiItemType. Both fromJson and
   * toJson use it for the "type" key, so the JSON form of the type is decided there.
   */
  private val notiItemTypeAtNotiCenterTypeAdapter: JsonAdapter<NotiItemType> =
      moshi.adapter(NotiItemType::class.java,
      setOf(NotiCenterType()), "type")

  /**
   * Shared by title, linkUrl and chatbotName; the "title" argument only names the lookup and does
   * not tie the adapter to that key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isClicked")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "createdAt")

  /**
   * 46 matches the text exactly: 21 characters for "GeneratedJsonAdapter(", 24 for
   * "NotiItem.ChatbotNotiItem" and 1 for ')'.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NotiItem.ChatbotNotiItem").append(')') }

  public override fun fromJson(reader: JsonReader): ChatbotNotiItem {
    var seq: Int? = null
    var type: NotiItemType? = null
    var title: String? = null
    var linkUrl: String? = null
    var isClicked: Boolean? = null
    var createdAt: Long? = null
    var chatbotName: String? = null
    reader.beginObject()
    // Keys are consumed one per pass until the object ends. A repeated key overwrites its earlier
    // value, so the last occurrence is kept.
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
        6 -> {
          // chatbotName gets the same null check as the other fields, so a JSON null here throws
          // rather than producing an item without a name.
          chatbotName = stringAdapter.fromJson(reader)
          if (chatbotName == null) {
            throw JsonExceptions.unexpectedNull("chatbotName", "chatbotName", reader)
          }
        }
        -1 -> {
          // Unknown field: skip its name and value.
          reader.skipName()
          // After the name and value are skipped, the next hasNext check lands on the following
          // key, so unknown keys are ignored without error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis throw fires only for a key that never appeared, since explicit nulls were already
    // rejected inside the loop. For example, JSON without "chatbotName" fails with
    // missingProperty("chatbotName", ...) after the object is fully read.
    return ChatbotNotiItem(
        seq = seq ?: throw JsonExceptions.missingProperty("seq", "seq", reader),
        type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
        title = title ?: throw JsonExceptions.missingProperty("title", "title", reader),
        linkUrl = linkUrl ?: throw JsonExceptions.missingProperty("linkUrl", "linkUrl", reader),
        isClicked = isClicked ?: throw JsonExceptions.missingProperty("isClicked", "isClicked",
            reader),
        createdAt = createdAt ?: throw JsonExceptions.missingProperty("createdAt", "createdAt",
            reader),
        chatbotName = chatbotName ?: throw JsonExceptions.missingProperty("chatbotName",
            "chatbotName", reader)
    )
  }

  /**
   * A null item throws NullPointerException instead of writing JSON null. Wrapping the adapter
   * with nullSafe() is the way to accept nullable items.
   */
  public override fun toJson(writer: JsonWriter, value_: ChatbotNotiItem?) {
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
    // chatbotName is written after the six common keys, so the output is the basic item's layout
    // with one extra trailing key.
    writer.name("chatbotName")
    stringAdapter.toJson(writer, value_.chatbotName)
    writer.endObject()
  }
}
