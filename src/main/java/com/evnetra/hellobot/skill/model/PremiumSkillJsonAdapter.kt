/*
 * Converts PremiumSkill objects to and from JSON objects with Moshi, passing each property's value
 * to an adapter for its type that is obtained once from the Moshi instance in the constructor.
 * Reading matches each key to an index in a fixed option list and keeps the value in a local
 * variable. It then builds a PremiumSkill with its no-argument constructor and copies over only
 * the values that were present, so absent keys keep the object's own defaults. Non-null properties
 * reject an explicit JSON null, while nullable properties track presence separately so that a JSON
 * null does replace the default. Writing emits every property in a fixed order under the same JSON
 * keys.
 */
package com.evnetra.hellobot.skill.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.evnetra.hellobot.home_section.model.FixedMenuBadge
import com.evnetra.hellobot.home_section.model.RepresentativeCategory
import java.util.ArrayList
import java.util.Date

/**
 * Holds one adapter per distinct property type and reuses it for every property of that type; all
 * fields are read-only and each call works on its own locals, so repeated reads and writes do not
 * affect each other.
 */
class PremiumSkillJsonAdapter(moshi: Moshi) : JsonAdapter<PremiumSkill>() {
   /**
    * Key order here fixes the indices the when in fromJson switches on: index 0 is seq and 29 is
    * isOpened, so inserting or reordering a key requires renumbering every branch. These are JSON
    * names, which differ from property names in three places: new maps to isNew, freeToday to
    * isFreeToday and referenceList to references.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("seq", "name",
      "imageUrl", "price", "discountPrice", "new", "isScrapped", "isBlockNext",
      "isShowAd", "freeToday", "isInPackage", "isPremiumSkill", "openDate", "newStart",
      "extraMessage", "isOptIn", "referenceList", "evalAvgScore", "badge",
      "newSkillBannerImageUrl", "representativeCategory", "discountRate", "isPaid",
      "isInProgress", "continueButtonEnabled", "isDone", "subSkills",
      "currentProcedure", "isLoaded", "isOpened")

   /**
    * The third argument is a property name that Moshi uses only in its error message if no adapter
    * can be found; this single Int adapter serves seq, price, discountPrice and currentProcedure.
    */
   private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "seq")

   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

   /**
    * Shared by every Boolean property; its label is isNew even though the JSON key it reads there
    * is new.
    */
   private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isNew")

   /**
    * Date needs an adapter registered on the Moshi instance passed in, and the lookup happens
    * here, when this class is constructed.
    */
   private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "openDate")

   private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "extraMessage")

   /**
    * Types.newParameterizedType builds the ArrayList<String> type so Moshi chooses its collection
    * adapter with a String element adapter; subSkills below uses the same approach.
    */
   private val nullableArrayListOfStringAdapter: JsonAdapter<ArrayList<String>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, String::class.java),
         emptySet(), "references")

   private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "evalAvgScore")

   private val nullableFixedMenuBadgeAdapter: JsonAdapter<FixedMenuBadge?> =
      moshi.adapter(FixedMenuBadge::class.java, emptySet(), "badge")

   private val nullableRepresentativeCategoryAdapter:
      JsonAdapter<RepresentativeCategory?> =
      moshi.adapter(RepresentativeCategory::class.java, emptySet(),
      "representativeCategory")

   private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "discountRate")

   /**
    * Non-null list type: unlike references, a JSON null for subSkills is rejected in fromJson.
    */
   private val arrayListOfPremiumSubSkillAdapter:
      JsonAdapter<ArrayList<PremiumSubSkill>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
         PremiumSubSkill::class.java), emptySet(), "subSkills")

   /**
    * Capacity 34 equals the length of the resulting text, 21 + 12 + 1 characters, so the builder
    * never has to grow.
    */
   override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PremiumSkill").append(')') }

   /**
    * Reads one JSON object and throws if a non-null property's value is null or if a value does
    * not fit its adapter. Keys may come in any order and may repeat; a repeated key overwrites its
    * local, so the last occurrence wins.
    */
   override fun fromJson(reader: JsonReader): PremiumSkill {
      reader.beginObject()
      // Every local starts as null, meaning not seen; for non-null properties a null at the end
      // therefore means keep the default.
      var seq: Int? = null
      var name: String? = null
      var imageUrl: String? = null
      var price: Int? = null
      var discountPrice: Int? = null
      var isNew: Boolean? = null
      var isScrapped: Boolean? = null
      var isBlockNext: Boolean? = null
      var isShowAd: Boolean? = null
      var isFreeToday: Boolean? = null
      var isInPackage: Boolean? = null
      var isPremiumSkill: Boolean? = null
      var openDate: Date? = null
      var newStart: Date? = null
      var extraMessage: String? = null
      var isOptIn: Boolean? = null
      var references: ArrayList<String>? = null
      var evalAvgScore: Double? = null
      var badge: FixedMenuBadge? = null
      var newSkillBannerImageUrl: String? = null
      var representativeCategory: RepresentativeCategory? = null
      var discountRate: Float? = null
      var isPaid: Boolean? = null
      var isInProgress: Boolean? = null
      var continueButtonEnabled: Boolean? = null
      var isDone: Boolean? = null
      var subSkills: ArrayList<PremiumSubSkill>? = null
      var currentProcedure: Int? = null
      var isLoaded: Boolean? = null
      var isOpened: Boolean? = null
      // For nullable properties, null cannot tell an absent key from an explicit JSON null, so
      // each mask becomes nonzero once its key is read, whatever the value.
      var `openDate$mask1` = 0
      var `newStart$mask1` = 0
      var `extraMessage$mask1` = 0
      var `references$mask1` = 0
      var `badge$mask1` = 0
      var `newSkillBannerImageUrl$mask1` = 0
      var `representativeCategory$mask1` = 0
      // Runs until the object's closing brace; selectName returns the index of the next key in
      // options, or -1 if the key is not listed.
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Unknown keys and their values, including nested objects or arrays, are consumed
               // and ignored, so extra fields do not fail the read.
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               // Any null result is turned into an exception that names both the property and the
               // JSON key; the same pattern applies to every non-null property below.
               seq = intAdapter.fromJson(reader)
               if (seq == null) {
                  throw Util.unexpectedNull("seq", "seq", reader)
               }
            }
            1 -> {
               name = stringAdapter.fromJson(reader)
               if (name == null) {
                  throw Util.unexpectedNull("name", "name", reader)
               }
            }
            2 -> {
               imageUrl = stringAdapter.fromJson(reader)
               if (imageUrl == null) {
                  throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
               }
            }
            3 -> {
               price = intAdapter.fromJson(reader)
               if (price == null) {
                  throw Util.unexpectedNull("price", "price", reader)
               }
            }
            4 -> {
               discountPrice = intAdapter.fromJson(reader)
               if (discountPrice == null) {
                  throw Util.unexpectedNull("discountPrice", "discountPrice", reader)
               }
            }
            5 -> {
               isNew = booleanAdapter.fromJson(reader)
               if (isNew == null) {
                  // The exception names property isNew but JSON key new, matching the mapping in
                  // options.
                  throw Util.unexpectedNull("isNew", "new", reader)
               }
            }
            6 -> {
               isScrapped = booleanAdapter.fromJson(reader)
               if (isScrapped == null) {
                  throw Util.unexpectedNull("isScrapped", "isScrapped", reader)
               }
            }
            7 -> {
               isBlockNext = booleanAdapter.fromJson(reader)
               if (isBlockNext == null) {
                  throw Util.unexpectedNull("isBlockNext", "isBlockNext", reader)
               }
            }
            8 -> {
               isShowAd = booleanAdapter.fromJson(reader)
               if (isShowAd == null) {
                  throw Util.unexpectedNull("isShowAd", "isShowAd", reader)
               }
            }
            9 -> {
               isFreeToday = booleanAdapter.fromJson(reader)
               if (isFreeToday == null) {
                  throw Util.unexpectedNull("isFreeToday", "freeToday", reader)
               }
            }
            10 -> {
               isInPackage = booleanAdapter.fromJson(reader)
               if (isInPackage == null) {
                  throw Util.unexpectedNull("isInPackage", "isInPackage", reader)
               }
            }
            11 -> {
               isPremiumSkill = booleanAdapter.fromJson(reader)
               if (isPremiumSkill == null) {
                  throw Util.unexpectedNull("isPremiumSkill", "isPremiumSkill", reader)
               }
            }
            12 -> {
               // Nullable: a JSON null is stored as it is, and the mask records that the key
               // appeared so the null still replaces the default later.
               openDate = nullableDateAdapter.fromJson(reader)
               `openDate$mask1` = `openDate$mask1` or 0x1000
            }
            13 -> {
               newStart = nullableDateAdapter.fromJson(reader)
               `newStart$mask1` = `newStart$mask1` or 0x2000
            }
            14 -> {
               extraMessage = nullableStringAdapter.fromJson(reader)
               `extraMessage$mask1` = `extraMessage$mask1` or 0x4000
            }
            15 -> {
               isOptIn = booleanAdapter.fromJson(reader)
               if (isOptIn == null) {
                  throw Util.unexpectedNull("isOptIn", "isOptIn", reader)
               }
            }
            16 -> {
               // The JSON key referenceList fills the local references; a null list is kept as
               // null.
               references = nullableArrayListOfStringAdapter.fromJson(reader)
               `references$mask1` = `references$mask1` or 0x10000
            }
            17 -> {
               evalAvgScore = doubleAdapter.fromJson(reader)
               if (evalAvgScore == null) {
                  throw Util.unexpectedNull("evalAvgScore", "evalAvgScore", reader)
               }
            }
            18 -> {
               badge = nullableFixedMenuBadgeAdapter.fromJson(reader)
               `badge$mask1` = `badge$mask1` or 0x40000
            }
            19 -> {
               newSkillBannerImageUrl = nullableStringAdapter.fromJson(reader)
               `newSkillBannerImageUrl$mask1` = `newSkillBannerImageUrl$mask1` or 0x80000
            }
            20 -> {
               representativeCategory = nullableRepresentativeCategoryAdapter.fromJson(reader)
               `representativeCategory$mask1` = `representativeCategory$mask1` or 0x100000
            }
            21 -> {
               discountRate = floatAdapter.fromJson(reader)
               if (discountRate == null) {
                  throw Util.unexpectedNull("discountRate", "discountRate", reader)
               }
            }
            22 -> {
               isPaid = booleanAdapter.fromJson(reader)
               if (isPaid == null) {
                  throw Util.unexpectedNull("isPaid", "isPaid", reader)
               }
            }
            23 -> {
               isInProgress = booleanAdapter.fromJson(reader)
               if (isInProgress == null) {
                  throw Util.unexpectedNull("isInProgress", "isInProgress", reader)
               }
            }
            24 -> {
               continueButtonEnabled = booleanAdapter.fromJson(reader)
               if (continueButtonEnabled == null) {
                  throw Util.unexpectedNull("continueButtonEnabled", "continueButtonEnabled", reader)
               }
            }
            25 -> {
               isDone = booleanAdapter.fromJson(reader)
               if (isDone == null) {
                  throw Util.unexpectedNull("isDone", "isDone", reader)
               }
            }
            26 -> {
               // Non-null list: an explicit null for subSkills throws instead of leaving the
               // default list.
               subSkills = arrayListOfPremiumSubSkillAdapter.fromJson(reader)
               if (subSkills == null) {
                  throw Util.unexpectedNull("subSkills", "subSkills", reader)
               }
            }
            27 -> {
               currentProcedure = intAdapter.fromJson(reader)
               if (currentProcedure == null) {
                  throw Util.unexpectedNull("currentProcedure", "currentProcedure", reader)
               }
            }
            28 -> {
               isLoaded = booleanAdapter.fromJson(reader)
               if (isLoaded == null) {
                  throw Util.unexpectedNull("isLoaded", "isLoaded", reader)
               }
            }
            29 -> {
               isOpened = booleanAdapter.fromJson(reader)
               if (isOpened == null) {
                  throw Util.unexpectedNull("isOpened", "isOpened", reader)
               }
            }
         }
      }
      // Consumes the closing brace, so the caller's reader is positioned after this object when
      // the result is returned.
      reader.endObject()
      // PremiumSkill is built with no arguments and filled through its mutable properties, so
      // every property assigned here must be a var with a default value.
      val result = PremiumSkill()
      // The elvis operator keeps the constructor's default when the key was absent. For example,
      // JSON without price leaves result.price at PremiumSkill's own default, while "price": 500
      // sets it to 500.
      result.seq = seq ?: result.seq
      result.name = name ?: result.name
      result.imageUrl = imageUrl ?: result.imageUrl
      result.price = price ?: result.price
      result.discountPrice = discountPrice ?: result.discountPrice
      result.isNew = isNew ?: result.isNew
      result.isScrapped = isScrapped ?: result.isScrapped
      result.isBlockNext = isBlockNext ?: result.isBlockNext
      result.isShowAd = isShowAd ?: result.isShowAd
      result.isFreeToday = isFreeToday ?: result.isFreeToday
      result.isInPackage = isInPackage ?: result.isInPackage
      result.isPremiumSkill = isPremiumSkill ?: result.isPremiumSkill
      // Example: {"openDate": null} sets the mask nonzero, so openDate becomes null whatever
      // PremiumSkill starts with. With no openDate key the mask stays 0 and the constructor's
      // value remains.
      if (`openDate$mask1` != 0) {
         result.openDate = openDate
      }
      if (`newStart$mask1` != 0) {
         result.newStart = newStart
      }
      if (`extraMessage$mask1` != 0) {
         result.extraMessage = extraMessage
      }
      result.isOptIn = isOptIn ?: result.isOptIn
      // The JSON key here is referenceList, yet the property is references; the mask follows the
      // local name.
      if (`references$mask1` != 0) {
         result.references = references
      }
      result.evalAvgScore = evalAvgScore ?: result.evalAvgScore
      if (`badge$mask1` != 0) {
         result.badge = badge
      }
      if (`newSkillBannerImageUrl$mask1` != 0) {
         result.newSkillBannerImageUrl = newSkillBannerImageUrl
      }
      if (`representativeCategory$mask1` != 0) {
         result.representativeCategory = representativeCategory
      }
      result.discountRate = discountRate ?: result.discountRate
      result.isPaid = isPaid ?: result.isPaid
      result.isInProgress = isInProgress ?: result.isInProgress
      result.continueButtonEnabled = continueButtonEnabled ?: result.continueButtonEnabled
      result.isDone = isDone ?: result.isDone
      // Reached with null only when subSkills was absent, because an explicit null already threw
      // above.
      result.subSkills = subSkills ?: result.subSkills
      result.currentProcedure = currentProcedure ?: result.currentProcedure
      result.isLoaded = isLoaded ?: result.isLoaded
      result.isOpened = isOpened ?: result.isOpened
      return result
   }

   /**
    * Writes every property, nullable ones included; whether a JSON null is actually emitted or the
    * pair is dropped depends on the writer's serializeNulls setting. Rejects a null value_ up
    * front because this adapter does not handle null itself.
    */
   override fun toJson(writer: JsonWriter, value_: PremiumSkill?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("seq")
      intAdapter.toJson(writer, value_.seq)
      writer.name("name")
      stringAdapter.toJson(writer, value_.name)
      writer.name("imageUrl")
      stringAdapter.toJson(writer, value_.imageUrl)
      writer.name("price")
      intAdapter.toJson(writer, value_.price)
      writer.name("discountPrice")
      intAdapter.toJson(writer, value_.discountPrice)
      // Uses the key new, not isNew, so the output reads back through the same options list;
      // freeToday and referenceList below are paired the same way.
      writer.name("new")
      booleanAdapter.toJson(writer, value_.isNew)
      writer.name("isScrapped")
      booleanAdapter.toJson(writer, value_.isScrapped)
      writer.name("isBlockNext")
      booleanAdapter.toJson(writer, value_.isBlockNext)
      writer.name("isShowAd")
      booleanAdapter.toJson(writer, value_.isShowAd)
      writer.name("freeToday")
      booleanAdapter.toJson(writer, value_.isFreeToday)
      writer.name("isInPackage")
      booleanAdapter.toJson(writer, value_.isInPackage)
      writer.name("isPremiumSkill")
      booleanAdapter.toJson(writer, value_.isPremiumSkill)
      writer.name("openDate")
      nullableDateAdapter.toJson(writer, value_.openDate)
      writer.name("newStart")
      nullableDateAdapter.toJson(writer, value_.newStart)
      writer.name("extraMessage")
      nullableStringAdapter.toJson(writer, value_.extraMessage)
      writer.name("isOptIn")
      booleanAdapter.toJson(writer, value_.isOptIn)
      writer.name("referenceList")
      nullableArrayListOfStringAdapter.toJson(writer, value_.references)
      writer.name("evalAvgScore")
      doubleAdapter.toJson(writer, value_.evalAvgScore)
      writer.name("badge")
      nullableFixedMenuBadgeAdapter.toJson(writer, value_.badge)
      writer.name("newSkillBannerImageUrl")
      nullableStringAdapter.toJson(writer, value_.newSkillBannerImageUrl)
      writer.name("representativeCategory")
      nullableRepresentativeCategoryAdapter.toJson(writer, value_.representativeCategory)
      writer.name("discountRate")
      floatAdapter.toJson(writer, value_.discountRate)
      writer.name("isPaid")
      booleanAdapter.toJson(writer, value_.isPaid)
      writer.name("isInProgress")
      booleanAdapter.toJson(writer, value_.isInProgress)
      writer.name("continueButtonEnabled")
      booleanAdapter.toJson(writer, value_.continueButtonEnabled)
      writer.name("isDone")
      booleanAdapter.toJson(writer, value_.isDone)
      writer.name("subSkills")
      arrayListOfPremiumSubSkillAdapter.toJson(writer, value_.subSkills)
      writer.name("currentProcedure")
      intAdapter.toJson(writer, value_.currentProcedure)
      writer.name("isLoaded")
      booleanAdapter.toJson(writer, value_.isLoaded)
      writer.name("isOpened")
      booleanAdapter.toJson(writer, value_.isOpened)
      // Closes the object. Keys were written in the same order as options, though fromJson does
      // not depend on key order.
      writer.endObject()
   }
}
