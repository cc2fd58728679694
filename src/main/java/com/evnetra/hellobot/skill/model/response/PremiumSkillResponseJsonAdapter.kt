/*
 * Converts PremiumSkillResponse to and from JSON through Moshi, using one sub-adapter per field
 * type taken from the Moshi instance given at construction. fromJson collects each known key into
 * a local, then builds a default PremiumSkillResponse and overwrites only the fields that were
 * read, so absent keys keep the class defaults. toJson writes all six keys in a fixed order.
 */
package com.evnetra.hellobot.skill.model.response

import android.util.SparseArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.skill.model.PremiumSubSkill
import com.evnetra.hellobot.skill.model.ServerImage
import jsonutil.JsonExceptions.unexpectedNull

internal class PremiumSkillResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PremiumSkillResponse>() {
  /**
   * Positions in this list are the indexes that selectName returns and that the when branches in
   * fromJson match, so reordering it means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isPaid", "redoButtonEnabled",
      "continueButtonEnabled", "subSkills", "cardImage", "subSkillSeqs")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isPaid")

  private val sparseArrayOfPremiumSubSkillAdapter: JsonAdapter<SparseArray<PremiumSubSkill>> =
      moshi.adapter(Types.newParameterizedType(SparseArray::class.java,
      PremiumSubSkill::class.java), emptySet(), "sparseSubSkills")

  private val nullableServerImageAdapter: JsonAdapter<ServerImage?> =
      moshi.adapter(ServerImage::class.java, emptySet(), "cardImage")

  private val arrayListOfIntAdapter: JsonAdapter<ArrayList<Int>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, Int::class.javaObjectType),
      emptySet(), "subSkillSeqs")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PremiumSkillResponse").append(')')
  }

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): PremiumSkillResponse {
    reader.beginObject()
    var isPaid: Boolean? = null
    var isInProgress: Boolean? = null
    var continueButtonEnabled: Boolean? = null
    var sparseSubSkills: SparseArray<PremiumSubSkill>? = null
    // Tracks whether cardImage appeared, since null is a legal value for it and cannot mark
    // absence: an explicit null clears the default, while a missing key leaves it.
    var isSetCardImage = false
    var cardImage: ServerImage? = null
    var subSkillSeqs: ArrayList<Int>? = null
    while (reader.hasNext()) {
      // A JSON null for any field except cardImage throws through unexpectedNull, which names both
      // the property and its JSON key; the redoButtonEnabled key fills isInProgress.
      when (reader.selectName(options)) {
        0 -> isPaid = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isPaid", "isPaid",
            reader)
        1 -> isInProgress = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isInProgress",
            "redoButtonEnabled", reader)
        2 -> continueButtonEnabled = booleanAdapter.fromJson(reader) ?:
            throw unexpectedNull("continueButtonEnabled", "continueButtonEnabled", reader)
        3 -> sparseSubSkills = sparseArrayOfPremiumSubSkillAdapter.fromJson(reader) ?:
            throw unexpectedNull("sparseSubSkills", "subSkills", reader)
        4 -> {
          cardImage = nullableServerImageAdapter.fromJson(reader)
          isSetCardImage = true
        }
        5 -> subSkillSeqs = arrayListOfIntAdapter.fromJson(reader) ?:
            throw unexpectedNull("subSkillSeqs", "subSkillSeqs", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped together with their values, so extra fields in the input do
          // not fail the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PremiumSkillResponse().apply {
      this.isPaid = isPaid ?: this.isPaid
      this.isInProgress = isInProgress ?: this.isInProgress
      this.continueButtonEnabled = continueButtonEnabled ?: this.continueButtonEnabled
      this.sparseSubSkills = sparseSubSkills ?: this.sparseSubSkills
      if (isSetCardImage) {
          this.cardImage = cardImage
      }
      this.subSkillSeqs = subSkillSeqs ?: this.subSkillSeqs
    }
  }

  @Suppress("DEPRECATION")
  override fun toJson(writer: JsonWriter, value: PremiumSkillResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, cardImage as null when unset, under the same keys fromJson reads, so
    // isInProgress goes out as redoButtonEnabled.
    writer.beginObject()
    writer.name("isPaid")
    booleanAdapter.toJson(writer, value.isPaid)
    writer.name("redoButtonEnabled")
    booleanAdapter.toJson(writer, value.isInProgress)
    writer.name("continueButtonEnabled")
    booleanAdapter.toJson(writer, value.continueButtonEnabled)
    writer.name("subSkills")
    sparseArrayOfPremiumSubSkillAdapter.toJson(writer, value.sparseSubSkills)
    writer.name("cardImage")
    nullableServerImageAdapter.toJson(writer, value.cardImage)
    writer.name("subSkillSeqs")
    arrayListOfIntAdapter.toJson(writer, value.subSkillSeqs)
    writer.endObject()
  }
}
