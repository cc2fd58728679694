/*
 * Converts ChatbotData to and from JSON with Moshi, mapping each JSON key to one constructor
 * parameter through delegate adapters built once when this adapter is created. Reading tracks
 * which keys were seen in two 32-bit masks, one bit per constructor parameter, then either calls
 * the primary constructor directly or, when some defaulted parameter was absent, calls Kotlin's
 * synthetic default-argument constructor found by reflection, so absent parameters take their
 * declared defaults. Writing emits every property under the same key names reading accepts, so
 * output reads back in. The only state kept between calls is the cached reflective constructor.
 */
package com.evnetra.hellobot.friends.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnetra.hellobot.skill.model.FixedMenuItem
import jsonutil.JsonExceptions
import util.AnnotationUtil
import java.lang.reflect.Constructor
import java.util.ArrayList
import java.util.Date

/**
 * Each delegate adapter below is resolved once from the given Moshi instance, so all fromJson and
 * toJson calls reuse them without further lookups.
 */
class ChatbotDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatbotData>() {
  /**
   * The position of each name here is the number selectName returns, and the when branches in
   * fromJson are keyed on those numbers, so inserting or reordering a name shifts every later
   * branch. Several JSON names differ from the property they fill, for example "chatAnonymous"
   * fills isChatAnonymous, "coverRegDate" fills coverRegisterDate and "url" fills shareWebUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
        "seq",
        "type",
        "name",
        "job",
        "activeProfileUrl",
        "inactiveProfileUrl",
        "introMessage",
        "defaultMessage",
        "chatAnonymous",
        "skillCountText",
        "followerCountText",
        "reviewCountText",
        "chatBotStatus",
        "coin",
        "fixedMenus",
        "chatbotUrl",
        "coverImage",
        "chatReserveTime",
        "coverRegDate",
        "hasReportStorage",
        "isGiftReceivable",
        "isNew",
        "isFollowed",
        "isNoti",
        "index",
        "category",
        "url",
        "chatHours",
        "bundleSeq",
        "languageCode",
        "aiChatEnabledByUser",
        "recommendedQuestions",
        "description",
        "freeAIChatCount",
        "aiChatAvailabilityState",
        "isAiChatbot",
        "isBeta"
        )

  /**
   * Built from the primitive int type, so it rejects JSON null, which lets the callers turn a null
   * into an unexpectedNull error; the last argument is the field name Moshi reports in its errors.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      AnnotationUtil.emptyAnnotations(), "seq")

  private val chatBotTypeAdapter: JsonAdapter<ChatBotType> =
      moshi.adapter(ChatBotType::class.java, AnnotationUtil.emptyAnnotations(), "type")

  /**
   * Shared by every non-null String property; a JSON null read through it comes back as null and
   * each caller throws on it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      AnnotationUtil.emptyAnnotations(), "name")

  /**
   * Accepts JSON null and passes it through, so nullable String properties read an explicit null
   * as null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, AnnotationUtil.emptyAnnotations(), "inactiveProfileUrl")

  /**
   * One Boolean adapter serves all nine Boolean properties; like intAdapter it is built from the
   * primitive type.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, AnnotationUtil.emptyAnnotations(), "isChatAnonymous")

  private val chatBotStatusAdapter: JsonAdapter<ChatBotStatus> =
      moshi.adapter(ChatBotStatus::class.java, AnnotationUtil.emptyAnnotations(), "chatBotStatus")

  /**
   * The parameterized ArrayList type keeps the element type, so each array entry is read as a
   * FixedMenuItem rather than a generic map.
   */
  private val nullableArrayListOfFixedMenuItemAdapter: JsonAdapter<ArrayList<FixedMenuItem>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, FixedMenuItem::class.java),
          AnnotationUtil.emptyAnnotations(), "tordaVelList")

  private val nullableDateAdapter: JsonAdapter<Date?> =
      moshi.adapter(Date::class.java, AnnotationUtil.emptyAnnotations(), "chatReserveTime")

  private val nullableChatHourInfoAdapter: JsonAdapter<ChatHourInfo?> =
      moshi.adapter(ChatHourInfo::class.java, AnnotationUtil.emptyAnnotations(), "chatHours")

  /**
   * Uses the boxed Integer type, unlike intAdapter, so bundleSeq and freeAIChatCount may be JSON
   * null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, AnnotationUtil.emptyAnnotations(), "bundleSeq")

  private val nullableArrayListOfRecommendedQuestionsAdapter:
      JsonAdapter<ArrayList<RecommendedQuestions>?> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
      RecommendedQuestions::class.java), AnnotationUtil.emptyAnnotations(), "recommendedQuestions")

  private val nullableAiChatAvailabilityStateAdapter: JsonAdapter<AiChatAvailabilityState?> =
      moshi.adapter(AiChatAvailabilityState::class.java, AnnotationUtil.emptyAnnotations(), "aiChatAvailabilityState")

  /**
   * Looked up lazily on the first read that needs the default-argument path, then reused. Volatile
   * makes a stored constructor visible to other threads; two threads racing here may each look it
   * up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ChatbotData>? = null

  /**
   * The capacity 33 is the exact length of the result: 21 characters for the prefix and opening
   * parenthesis, 11 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ChatbotData").append(')') }

  /**
   * Reads one JSON object in full before constructing anything, so a missing required key is
   * reported only after the whole object was consumed, and an error from a delegate adapter stops
   * the read with that error.
   */
  override fun fromJson(reader: JsonReader): ChatbotData? {
    // Int and Boolean locals start at 0 or false rather than null because the reflective call
    // passes them to primitive parameters, which cannot take null; when their key is absent these
    // are only placeholders and the mask makes the constructor use its own default.
    var seq: Int? = 0
    var type: ChatBotType? = null
    var name: String? = null
    var job: String? = null
    var activeProfileUrl: String? = null
    var inactiveProfileUrl: String? = null
    var introMessage: String? = null
    var defaultMessage: String? = null
    var isChatAnonymous: Boolean? = false
    var skillCountText: String? = null
    var followerCountText: String? = null
    var reviewCountText: String? = null
    var chatBotStatus: ChatBotStatus? = null
    var coin: Int? = 0
    var fixedMenuList: ArrayList<FixedMenuItem>? = null
    var chatbotUrl: String? = null
    var coverImageUrl: String? = null
    var chatReserveTime: Date? = null
    var coverRegisterDate: Date? = null
    var hasReportStorage: Boolean? = false
    var isGiftReceivable: Boolean? = false
    var isNew: Boolean? = false
    var isFollowed: Boolean? = false
    var isNoti: Boolean? = false
    var index: Int? = 0
    var category: String? = null
    var shareWebUrl: String? = null
    var chatHours: ChatHourInfo? = null
    var bundleSeq: Int? = null
    var languageCode: String? = null
    var aiChatEnabledByUser: Boolean? = false
    var recommendedQuestions: ArrayList<RecommendedQuestions>? = null
    var description: String? = null
    var freeAIChatCount: Int? = null
    var aiChatAvailabilityState: AiChatAvailabilityState? = null
    var isAiChatbot: Boolean? = false
    var isBeta: Boolean? = false
    // Both masks start with every bit set; reading a defaulted property clears its bit, where bit
    // n of mask0 is parameter n and bit n of mask1 is parameter 32 + n. A set bit tells the
    // synthetic constructor to use that parameter's default.
    var mask0 = -1
    var mask1 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is simply read again, so the last value wins, and clearing its mask bit
      // twice changes nothing.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for seq is an error, not a request for the default; the exception names
          // both the property and the JSON key.
          seq = intAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("seq",
                "seq", reader)

          mask0 = mask0 and 0xfffffffe.toInt()
         }

        // The type, name, job, activeProfileUrl and introMessage branches throw on JSON null and
        // clear no mask bit; their absence is caught only at construction by missingProperty.
        1 -> type = chatBotTypeAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("type", "type",
            reader)

        2 -> name = stringAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("name", "name",
            reader)

        3 -> job = stringAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("job", "job",
            reader)

        4 -> activeProfileUrl = stringAdapter.fromJson(reader)
          ?: throw JsonExceptions.unexpectedNull("activeProfileUrl", "activeProfileUrl", reader)

        // An explicit JSON null still clears the bit, so "inactiveProfileUrl": null yields null,
        // not the constructor's default; only an absent key yields the default.
        5 -> {
          inactiveProfileUrl = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xffffffdf.toInt()
        }

        6 -> introMessage = stringAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("introMessage",
            "introMessage", reader)

        7 -> {
          defaultMessage = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xffffff7f.toInt()
        }

        // The JSON key here is "chatAnonymous" while the property is isChatAnonymous, and the
        // error message reports both names.
        8 -> {
          isChatAnonymous = booleanAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("isChatAnonymous", "chatAnonymous", reader)

          mask0 = mask0 and 0xfffffeff.toInt()
        }

        9 -> {
          skillCountText = stringAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("skillCountText", "skillCountText", reader)

          mask0 = mask0 and 0xfffffdff.toInt()
        }

        10 -> {
          followerCountText = stringAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("followerCountText", "followerCountText", reader)

          mask0 = mask0 and 0xfffffbff.toInt()
        }

        11 -> {
          reviewCountText = stringAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("reviewCountText", "reviewCountText", reader)

          mask0 = mask0 and 0xfffff7ff.toInt()
        }

        12 -> {
          chatBotStatus = chatBotStatusAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("chatBotStatus", "chatBotStatus", reader)

          mask0 = mask0 and 0xffffefff.toInt()
        }

        13 -> {
          coin = intAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("coin", "coin", reader)

          mask0 = mask0 and 0xffffdfff.toInt()
        }

        // Fills fixedMenuList from the JSON key "fixedMenus"; as with other nullable fields, an
        // explicit null overrides the default.
        14 -> {
          fixedMenuList = nullableArrayListOfFixedMenuItemAdapter.fromJson(reader)

          mask0 = mask0 and 0xffffbfff.toInt()
        }

        15 -> {
          chatbotUrl = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xffff7fff.toInt()
        }

        16 -> {
          coverImageUrl = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffeffff.toInt()
        }

        17 -> {
          chatReserveTime = nullableDateAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffdffff.toInt()
        }

        18 -> {
          coverRegisterDate = nullableDateAdapter.fromJson(reader)

          mask0 = mask0 and 0xfffbffff.toInt()
        }

        19 -> {
          hasReportStorage = booleanAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("hasReportStorage", "hasReportStorage", reader)

          mask0 = mask0 and 0xfff7ffff.toInt()
        }

        20 -> {
          isGiftReceivable = booleanAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("isGiftReceivable", "isGiftReceivable", reader)

          mask0 = mask0 and 0xffefffff.toInt()
        }

        21 -> {
          isNew = booleanAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("isNew", "isNew", reader)

          mask0 = mask0 and 0xffdfffff.toInt()
        }

        22 -> {
          isFollowed = booleanAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("isFollowed", "isFollowed", reader)

          mask0 = mask0 and 0xffbfffff.toInt()
        }

        23 -> {
          isNoti = booleanAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("isNoti", "isNoti", reader)

          mask0 = mask0 and 0xff7fffff.toInt()
        }

        24 -> {
          index = intAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("index", "index", reader)

          mask0 = mask0 and 0xfeffffff.toInt()
        }

        // category and shareWebUrl clear no mask bit, so when their keys are absent they reach the
        // constructor as plain null.
        25 -> category = nullableStringAdapter.fromJson(reader)

        26 -> shareWebUrl = nullableStringAdapter.fromJson(reader)

        27 -> {
          chatHours = nullableChatHourInfoAdapter.fromJson(reader)

          mask0 = mask0 and 0xf7ffffff.toInt()
        }

        28 -> {
          bundleSeq = nullableIntAdapter.fromJson(reader)

          mask0 = mask0 and 0xefffffff.toInt()
        }

        29 -> {
          languageCode = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0xdfffffff.toInt()
        }

        30 -> {
          aiChatEnabledByUser = booleanAdapter.fromJson(reader)
            ?: throw JsonExceptions.unexpectedNull("aiChatEnabledByUser", "aiChatEnabledByUser", reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }

        31 -> {
          recommendedQuestions = nullableArrayListOfRecommendedQuestionsAdapter.fromJson(reader)

          // Bit 31 is the highest bit of mask0, so clearing it needs 0x7fffffff, which already
          // fits in an Int without toInt.
          mask0 = mask0 and 0x7fffffff
        }

        // Parameters from description on go past bit 31, so they use mask1, starting again at bit
        // 0 for description.
        32 -> {
          description = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0xfffffffe.toInt()
        }

        33 -> {
          freeAIChatCount = nullableIntAdapter.fromJson(reader)

          mask1 = mask1 and 0xfffffffd.toInt()
        }

        34 -> {
          aiChatAvailabilityState = nullableAiChatAvailabilityStateAdapter.fromJson(reader)

          mask1 = mask1 and 0xfffffffb.toInt()
        }

        35 -> {
          isAiChatbot = booleanAdapter.fromJson(reader)
            ?: throw JsonExceptions.unexpectedNull("isAiChatbot", "isAiChatbot", reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }

        36 -> {
          isBeta = booleanAdapter.fromJson(reader)
            ?: throw JsonExceptions.unexpectedNull("isBeta", "isBeta", reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }

        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // An unrecognised key has its name and its whole value skipped, including nested objects
          // or arrays, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // 0x0600005e keeps only the bits that reading never clears: bits 1 to 4 and 6 (type, name,
    // job, activeProfileUrl, introMessage) give 0x5e, and bits 25 and 26 (category, shareWebUrl)
    // give 0x06000000. mask1 equal to 0xffffffe0 means its five low bits were all cleared. If JSON
    // omits only "coin", bit 13 stays set, mask0 becomes 0x0600205e and the reflective path runs
    // instead.
    if (mask0 == 0x0600005e && mask1 == 0xffffffe0.toInt()) {
      // Every parameter with a default was read; call the constructor directly.
      @Suppress("UNCHECKED_CAST")
      return ChatbotData(
          seq = seq as Int,
          type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
          name = name ?: throw JsonExceptions.missingProperty("name", "name", reader),
          job = job ?: throw JsonExceptions.missingProperty("job", "job", reader),
          activeProfileUrl = activeProfileUrl ?:
              throw JsonExceptions.missingProperty("activeProfileUrl", "activeProfileUrl", reader),
          inactiveProfileUrl = inactiveProfileUrl,
          introMessage = introMessage ?: throw JsonExceptions.missingProperty("introMessage", "introMessage",
              reader),
          defaultMessage = defaultMessage,
          isChatAnonymous = isChatAnonymous as Boolean,
          skillCountText = skillCountText as String,
          followerCountText = followerCountText as String,
          reviewCountText = reviewCountText as String,
          chatBotStatus = chatBotStatus as ChatBotStatus,
          coin = coin as Int,
          fixedMenuList = fixedMenuList,
          chatbotUrl = chatbotUrl,
          coverImageUrl = coverImageUrl,
          chatReserveTime = chatReserveTime,
          coverRegisterDate = coverRegisterDate,
          hasReportStorage = hasReportStorage as Boolean,
          isGiftReceivable = isGiftReceivable as Boolean,
          isNew = isNew as Boolean,
          isFollowed = isFollowed as Boolean,
          isNoti = isNoti as Boolean,
          index = index as Int,
          category = category,
          shareWebUrl = shareWebUrl,
          chatHours = chatHours,
          bundleSeq = bundleSeq,
          languageCode = languageCode,
          aiChatEnabledByUser = aiChatEnabledByUser as Boolean,
          recommendedQuestions = recommendedQuestions,
          description = description,
          freeAIChatCount = freeAIChatCount,
          aiChatAvailabilityState = aiChatAvailabilityState,
          isAiChatbot = isAiChatbot as Boolean,
          isBeta = isBeta as Boolean,
      )
    }

    // Some defaults are missing; the synthetic constructor fills them in from the masks.
    var constructorRef = this.constructorRef
    // A null cached value just means this is the first read needing defaults; the lookup below is
    // repeated only in that case.
    if (constructorRef == null) {
      // The parameter types must match ChatbotData's constructor in order, followed by one Int
      // mask per 32 parameters and the default-constructor marker, which is the signature Kotlin
      // gives the synthetic constructor; an added, removed or reordered property breaks this
      // lookup. Generic lists appear as raw ArrayList because reflection sees erased types.
      constructorRef = ChatbotData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          ChatBotType::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, ChatBotStatus::class.java,
          Int::class.javaPrimitiveType, ArrayList::class.java, String::class.java,
          String::class.java, Date::class.java, Date::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, ChatHourInfo::class.java, Int::class.javaObjectType, String::class.java,
          Boolean::class.javaPrimitiveType, ArrayList::class.java,
          String::class.java, Int::class.javaObjectType, AiChatAvailabilityState::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    // Arguments follow the same order as the lookup above; the masks come after the 37 properties,
    // and null fills the marker slot. Required properties are still checked here, so a missing one
    // throws before the call.
    return constructorRef.newInstance(
        seq,
        type ?: throw JsonExceptions.missingProperty("type", "type", reader),
        name ?: throw JsonExceptions.missingProperty("name", "name", reader),
        job ?: throw JsonExceptions.missingProperty("job", "job", reader),
        activeProfileUrl ?: throw JsonExceptions.missingProperty("activeProfileUrl", "activeProfileUrl", reader),
        inactiveProfileUrl,
        introMessage ?: throw JsonExceptions.missingProperty("introMessage", "introMessage", reader),
        defaultMessage,
        isChatAnonymous,
        skillCountText,
        followerCountText,
        reviewCountText,
        chatBotStatus,
        coin,
        fixedMenuList,
        chatbotUrl,
        coverImageUrl,
        chatReserveTime,
        coverRegisterDate,
        hasReportStorage,
        isGiftReceivable,
        isNew,
        isFollowed,
        isNoti,
        index,
        category,
        shareWebUrl,
        chatHours,
        bundleSeq,
        languageCode,
        aiChatEnabledByUser,
        recommendedQuestions,
        description,
        freeAIChatCount,
        aiChatAvailabilityState,
        isAiChatbot,
        isBeta,
        mask0,
        mask1,
        null
    )
  }

  /**
   * A null ChatbotData is rejected with a NullPointerException; wrapping this adapter with
   * nullSafe() lets null be written as JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value: ChatbotData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every property is written, in the same order as the options list; null values go through the
    // nullable adapters, and whether their keys appear in the output depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("seq")
    intAdapter.toJson(writer, value.seq)
    writer.name("type")
    chatBotTypeAdapter.toJson(writer, value.type)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("job")
    stringAdapter.toJson(writer, value.job)
    writer.name("activeProfileUrl")
    stringAdapter.toJson(writer, value.activeProfileUrl)
    writer.name("inactiveProfileUrl")
    nullableStringAdapter.toJson(writer, value.inactiveProfileUrl)
    writer.name("introMessage")
    stringAdapter.toJson(writer, value.introMessage)
    writer.name("defaultMessage")
    nullableStringAdapter.toJson(writer, value.defaultMessage)
    // Written under "chatAnonymous", the key fromJson reads, not the property name, so output
    // round-trips.
    writer.name("chatAnonymous")
    booleanAdapter.toJson(writer, value.isChatAnonymous)
    writer.name("skillCountText")
    stringAdapter.toJson(writer, value.skillCountText)
    writer.name("followerCountText")
    stringAdapter.toJson(writer, value.followerCountText)
    writer.name("reviewCountText")
    stringAdapter.toJson(writer, value.reviewCountText)
    writer.name("chatBotStatus")
    chatBotStatusAdapter.toJson(writer, value.chatBotStatus)
    writer.name("coin")
    intAdapter.toJson(writer, value.coin)
    writer.name("fixedMenus")
    nullableArrayListOfFixedMenuItemAdapter.toJson(writer, value.fixedMenuList)
    writer.name("chatbotUrl")
    nullableStringAdapter.toJson(writer, value.chatbotUrl)
    writer.name("coverImage")
    nullableStringAdapter.toJson(writer, value.coverImageUrl)
    writer.name("chatReserveTime")
    nullableDateAdapter.toJson(writer, value.chatReserveTime)
    writer.name("coverRegDate")
    nullableDateAdapter.toJson(writer, value.coverRegisterDate)
    writer.name("hasReportStorage")
    booleanAdapter.toJson(writer, value.hasReportStorage)
    writer.name("isGiftReceivable")
    booleanAdapter.toJson(writer, value.isGiftReceivable)
    writer.name("isNew")
    booleanAdapter.toJson(writer, value.isNew)
    writer.name("isFollowed")
    booleanAdapter.toJson(writer, value.isFollowed)
    writer.name("isNoti")
    booleanAdapter.toJson(writer, value.isNoti)
    writer.name("index")
    intAdapter.toJson(writer, value.index)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value.category)
    // shareWebUrl goes out under the key "url", matching option 26 in fromJson.
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.shareWebUrl)
    writer.name("chatHours")
    nullableChatHourInfoAdapter.toJson(writer, value.chatHours)
    writer.name("bundleSeq")
    nullableIntAdapter.toJson(writer, value.bundleSeq)
    writer.name("languageCode")
    nullableStringAdapter.toJson(writer, value.languageCode)
    writer.name("aiChatEnabledByUser")
    booleanAdapter.toJson(writer, value.aiChatEnabledByUser)
    writer.name("recommendedQuestions")
    nullableArrayListOfRecommendedQuestionsAdapter.toJson(writer, value.recommendedQuestions)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("freeAIChatCount")
    nullableIntAdapter.toJson(writer, value.freeAIChatCount)
    writer.name("aiChatAvailabilityState")
    nullableAiChatAvailabilityStateAdapter.toJson(writer, value.aiChatAvailabilityState)
    writer.name("isAiChatbot")
    booleanAdapter.toJson(writer, value.isAiChatbot)
    writer.name("isBeta")
    booleanAdapter.toJson(writer, value.isBeta)
    // Closes the object opened by beginObject; the writer requires this pairing before the
    // enclosing value can continue.
    writer.endObject()
  }
}
