/*
 * Converts SectionDetail.ConversationMomentSection to and from a JSON object with keys "section",
 * "title" and "data", using per-field adapters taken from the given Moshi. fromJson accepts the
 * keys in any order and tracks in a bit mask which optional keys appeared. It then builds the
 * object either directly or through a cached default-argument constructor, so absent fields keep
 * their defaults.
 */
package com.evnetra.hellobot.home.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.evnetra.hellobot.home.model.NewHomeItem
import java.lang.reflect.Constructor
import jsonutil.JsonExceptions

class SectionDetail_ConversationMomentSectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<SectionDetail.ConversationMomentSection>() {
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("SectionDetail.ConversationMomentSection").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("section", "title", "data")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "section")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "title")

  private val nullableConversationMomentAdapter:
      JsonAdapter<NewHomeItem.ConversationMoment?> =
      moshi.adapter<NewHomeItem.ConversationMoment?>(NewHomeItem.ConversationMoment::class.java,
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<SectionDetail.ConversationMomentSection>? = null

  override fun fromJson(reader: JsonReader): SectionDetail.ConversationMomentSection {
      var section: String? = null
      var title: String? = null
      var data: NewHomeItem.ConversationMoment? = null
      // Every bit starts set; reading title clears bit 1 and reading data clears bit 2, even when
      // the value is null, so an explicit null overrides a default while an absent key keeps it.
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
            // A JSON null throws unexpectedNull here; a key never present is reported after the
            // loop as missingProperty.
            section = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("section",
                "section", reader)
          }
          1 -> {
            title = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
            data = nullableConversationMomentAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
          }
        }
      }
      reader.endObject()
      // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both optional keys were read. Input
      // with only "section" and "title" leaves 0xfffffffd, so the else branch runs and data gets
      // its default.
      return if (mask0 == 0xfffffff9.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        SectionDetail.ConversationMomentSection(
            section = section ?: throw JsonExceptions.missingProperty("section", "section", reader),
            title = title,
            data = data)
      } else {
        // The default-argument constructor takes the three values, the mask and a marker. It is
        // looked up once and stored in the volatile field, though concurrent first calls may each
        // do the lookup.
        val localConstructor: Constructor<SectionDetail.ConversationMomentSection> =
            this.constructorRef ?: SectionDetail.ConversationMomentSection::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, NewHomeItem.ConversationMoment::class.java, Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        localConstructor.newInstance(
            section ?: throw JsonExceptions.missingProperty("section", "section", reader),
            title,
            data,
            mask0,
            null)
      }
  }

  override fun toJson(writer: JsonWriter, value_: SectionDetail.ConversationMomentSection?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("section")
      stringAdapter.toJson(writer, value_.section)
      writer.name("title")
      nullableStringAdapter.toJson(writer, value_.title)
      writer.name("data")
      nullableConversationMomentAdapter.toJson(writer, value_.data)
      writer.endObject()
  }
}
