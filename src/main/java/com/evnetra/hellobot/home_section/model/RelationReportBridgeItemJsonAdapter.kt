/*
 * Moshi adapter for RelationReportBridgeItem. fromJson reads keys into nullable locals and records
 * in a bit mask which defaulted fields were present. If all were present it calls the primary
 * constructor; otherwise it calls the synthetic defaults constructor, found once by reflection and
 * cached. toJson writes all seven keys, with the fixed menu read from and written to the key
 * tordaVel.
 */
package com.evnetra.hellobot.home_section.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonExceptions as JsonUtil
import java.lang.reflect.Constructor

class RelationReportBridgeItemJsonAdapter(moshi: Moshi) : JsonAdapter<RelationReportBridgeItem>() {
  /**
   * Index order drives the when branches: seq 0, title 1, subTitle 2, imageUrl 3, link 4, tordaVel
   * 5, chatbot 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seq", "title", "subTitle", "imageUrl", "link", "tordaVel", "chatbot")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "seq")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Typed as nullable so a JSON null reaches fixedMenu as null.
   */
  private val nullableFixedMenuAdapter: JsonAdapter<RelationReportBridgeItem.FixedMenu?> =
      moshi.adapter(RelationReportBridgeItem.FixedMenu::class.java, emptySet(), "tordaVel")

  private val nullableChatBotAdapter: JsonAdapter<RelationReportBridgeItem.ChatBot?> =
      moshi.adapter(RelationReportBridgeItem.ChatBot::class.java, emptySet(), "chatbot")

  /**
   * Set by the first fromJson that needs defaults and reused afterwards; volatile so a value
   * stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<RelationReportBridgeItem>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RelationReportBridgeItem").append(')')
    }

  override fun fromJson(reader: JsonReader): RelationReportBridgeItem {
    // Starts at 0, not null, so the direct path's !! cannot fail; the reflective path gets 0 when
    // the key is absent, and the set mask bit makes the default apply.
    var seq: Int? = 0
    var title: String? = null
    var subTitle: String? = null
    var imageUrl: String? = null
    var link: String? = null
    var fixedMenu: RelationReportBridgeItem.FixedMenu? = null
    var chatbot: RelationReportBridgeItem.ChatBot? = null
    // Every bit starts set, and each parsed field with a default clears its bit; a set bit makes
    // the defaults constructor use the declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          seq = intAdapter.fromJson(reader)
          if (seq == null) {
              throw JsonUtil.unexpectedNull("seq", "seq", reader)
            }
          // Bit values 1, 2, 4, 0x20 and 0x40 match parameter positions 0, 1, 2, 5 and 6 of seq,
          // title, subTitle, fixedMenu and chatbot.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
              throw JsonUtil.unexpectedNull("title", "title", reader)
            }
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          subTitle = stringAdapter.fromJson(reader)
          if (subTitle == null) {
              throw JsonUtil.unexpectedNull("subTitle", "subTitle", reader)
            }
          mask0 = mask0 and 4.inv()
        }
        // imageUrl and link have no defaults, so they clear no mask bit; when absent they are
        // caught as missing properties below.
        3 -> {
          imageUrl = stringAdapter.fromJson(reader)
          if (imageUrl == null) {
              throw JsonUtil.unexpectedNull("imageUrl", "imageUrl", reader)
            }
        }
        4 -> {
          link = stringAdapter.fromJson(reader)
          if (link == null) {
              throw JsonUtil.unexpectedNull("link", "link", reader)
            }
        }
        // An explicit JSON null is accepted here and still clears the bit, so null replaces the
        // default instead of being skipped.
        5 -> {
          fixedMenu = nullableFixedMenuAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          chatbot = nullableChatBotAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
      }
    }
    // Example: an object with seq, title, subTitle, imageUrl and link but neither nested key
    // leaves mask0 at -8, so the reflective path runs and fixedMenu and chatbot take their null
    // defaults.
    reader.endObject()
    // -104 means bits 0, 1, 2, 5 and 6 are all cleared (1+2+4+32+64 = 103, and -1 minus 103 is
    // -104). So every defaulted field was present, and the plain constructor can be called.
    if (mask0 == -104) {
      // All parameters with defaults are set, invoke the constructor directly
      return RelationReportBridgeItem(
          seq = seq!!,
          title = title as String,
          subTitle = subTitle as String,
          imageUrl = imageUrl ?: throw JsonUtil.missingProperty("imageUrl", "imageUrl", reader),
          link = link ?: throw JsonUtil.missingProperty("link", "link", reader),
          fixedMenu = fixedMenu,
          chatbot = chatbot
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor so we don't overwrite the
      // default values
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RelationReportBridgeItem> = this.constructorRef ?:
          RelationReportBridgeItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          RelationReportBridgeItem.FixedMenu::class.java,
          RelationReportBridgeItem.ChatBot::class.java, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The lookup lists the seven fields, then the mask int and the marker type; if these
          // disagree with the class, getDeclaredConstructor throws NoSuchMethodException.
          this.constructorRef = it
        }
      // Fields whose bit is still set are passed as null or 0 here; the synthetic constructor
      // swaps in their Kotlin defaults.
      return localConstructor.newInstance(
          seq,
          title,
          subTitle,
          imageUrl ?: throw JsonUtil.missingProperty("imageUrl", "imageUrl", reader),
          link ?: throw JsonUtil.missingProperty("link", "link", reader),
          fixedMenu,
          chatbot,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Always writes every key, with nullable nested objects written as JSON null, so the output
   * round-trips through fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: RelationReportBridgeItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seq")
    intAdapter.toJson(writer, value_.seq)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subTitle")
    stringAdapter.toJson(writer, value_.subTitle)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    // Written under tordaVel, the same key fromJson reads, so the output parses back into
    // fixedMenu.
    writer.name("tordaVel")
    nullableFixedMenuAdapter.toJson(writer, value_.fixedMenu)
    writer.name("chatbot")
    nullableChatBotAdapter.toJson(writer, value_.chatbot)
    writer.endObject()
  }
}
