/*
 * Turns server JSON text into the app's chat and menu models: chat messages, input prompts, fixed
 * menu entries, dates, single values and typed lists. Message and menu parsing first reads a
 * "type" field and maps it through MessageType or FixedMenuType. It then hands the whole object to
 * parseJsonEntity, which creates the matching class by reflection and lets it decode itself.
 * parseMessageItems reads the aiChat block once with parseAiChat and passes it to parseMessageItem
 * for every array element, so text-input messages learn the room's free-count state. The parsers
 * catch JSONException, print it and return null or an empty list, so callers see a missing result
 * rather than an exception; the last group of methods forwards to JsonParser under several names.
 */
package com.evnetra.hellobot.util.parser

import com.evnetra.hellobot.chatroom.model.MessagesAiChat
import com.evnetra.hellobot.chatroom.model.message.AiTypingMessageData
import com.evnetra.hellobot.chatroom.model.message.AudioMessage
import com.evnetra.hellobot.chatroom.model.message.BirthDayMessage
import com.evnetra.hellobot.chatroom.model.message.BonusHeartMessage
import com.evnetra.hellobot.chatroom.model.message.CarouselMessage
import com.evnetra.hellobot.chatroom.model.message.ChatbotActionMessage
import com.evnetra.hellobot.chatroom.model.message.ChatbotGiftMessage
import com.evnetra.hellobot.chatroom.model.message.ContentReportMessage
import com.evnetra.hellobot.chatroom.model.message.EmailMessageData
import com.evnetra.hellobot.chatroom.model.message.EvaluateMessage
import com.evnetra.hellobot.chatroom.model.message.ImageMessageData
import com.evnetra.hellobot.chatroom.model.message.ImageUploadMessage
import com.evnetra.hellobot.chatroom.model.message.InputMessageData
import com.evnetra.hellobot.chatroom.model.message.InputTextMessage
import com.evnetra.hellobot.chatroom.model.message.InputTextMessageData
import com.evnetra.hellobot.chatroom.model.message.LinearSpreadTarotMessage
import com.evnetra.hellobot.chatroom.model.message.MatchingMessage
import com.evnetra.hellobot.chatroom.model.message.MessageData
import com.evnetra.hellobot.chatroom.model.message.MessageItem
import com.evnetra.hellobot.chatroom.model.message.MessageType
import com.evnetra.hellobot.chatroom.model.message.PlatformAdMessage
import com.evnetra.hellobot.chatroom.model.message.PremiumSkillPayMessage
import com.evnetra.hellobot.chatroom.model.message.ProductPopupMessage
import com.evnetra.hellobot.chatroom.model.message.QuestionMessageData
import com.evnetra.hellobot.chatroom.model.message.QuickReplyMessage
import com.evnetra.hellobot.chatroom.model.message.RelationReportMessage
import com.evnetra.hellobot.chatroom.model.message.ResultImageMessage
import com.evnetra.hellobot.chatroom.model.message.TarotInputMessageData
import com.evnetra.hellobot.chatroom.model.message.TarotMessageData
import com.evnetra.hellobot.chatroom.model.message.TextChatbotMessageData
import com.evnetra.hellobot.chatroom.model.message.TextUserMessageData
import com.evnetra.hellobot.chatroom.model.message.UpdateGuideMessage
import com.evnetra.hellobot.chatroom.model.message.UrlMessageData
import com.evnetra.hellobot.chatroom.model.message.UserMessageData
import com.evnetra.hellobot.skill.model.FixedMenu
import com.evnetra.hellobot.skill.model.FixedMenuDivisionLine
import com.evnetra.hellobot.skill.model.FixedMenuItem
import com.evnetra.hellobot.skill.model.FixedMenuType
import com.evnetra.hellobot.skill.model.PremiumSkill
import com.evnetra.hellobot.home_section.model.RepresentativeCategory
import com.evnetra.hellobot.home_section.model.FixedMenuBadge
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

/**
 * The object holds no fields of its own; each call depends only on its arguments and the helpers
 * it calls.
 */
object MessageParser {

    /**
     * 지정한 클래스의 새 인스턴스를 만들어 JSONObject를 디코딩한다.
     */
    private inline fun <reified T> parseJsonEntity(clazz: Class<T>, obj: JSONObject): T? {
        // The class needs a public no-argument constructor and must implement JsonDecodable;
        // otherwise newInstance or the cast throws, and the matching catch below gives null. The
        // as? T also yields null when decode returns something that is not a T. Exceptions other
        // than the three caught here, such as one thrown inside decode, are not caught and reach
        // the caller's own catch.
        return try {
            (clazz.newInstance() as JsonDecodable).decode(obj) as? T
        } catch (e: ClassCastException) {
            e.printStackTrace()
            null
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            null
        } catch (e: InstantiationException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * JSONObject로 부터 Date 객체를 얻는다.
     */
    @JvmStatic
    fun parseDate(obj: JSONObject?, key: String): Date? {
        var date: Date? = null
        // A null object, a missing key and an explicit JSON null all give null. The string is
        // handed to DateParser only when a value is present, and a JSONException while reading it
        // is printed and also gives null.
        if (obj == null) {
            return null
        }
        try {
            if (!obj.isNull(key)) {
                date = DateParser.parse(obj.getString(key))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return date
    }

    @JvmStatic
    private fun parseFixedMenuItem(json: String?): FixedMenuItem? {
        if (json == null) {
            return null
        }
        try {
            val obj: JSONObject = JSONObject(json)
            // getValue returns the type only when it is a JSON string, so a missing, null or
            // numeric type reaches FixedMenuType.getValue as null. An unmatched result ends
            // parsing with null.
            val type: FixedMenuType = FixedMenuType.getValue(getValue(String::class.java, obj, "type") as String?) ?: return null
            // The when covers every FixedMenuType case without an else, so a new case will not
            // compile until a branch is added here.
            return when(type) {
                FixedMenuType.DivisionLine -> parseJsonEntity(FixedMenuDivisionLine::class.java, obj)
                FixedMenuType.PremiumSkill -> parseJsonEntity(PremiumSkill::class.java, obj)
                FixedMenuType.Menu -> parseJsonEntity(FixedMenu::class.java, obj)
            }
        } catch (e: JSONException) {
            // Invalid JSON text is printed and falls through to the null below.
            e.printStackTrace()
        }
        return null
    }

    /**
     * JSONArray로 부터 FixedMenuItem 다형성 리스트를 얻는다.
     */
    @JvmStatic
    fun parseFixedMenuItems(json: String?,key:String): ArrayList<FixedMenuItem> {
        if (json == null) {
            return ArrayList()
        }
        val list: ArrayList<FixedMenuItem> = ArrayList()
        try {
            // An invalid document, or a key that is missing or not an array, throws here and the
            // catch returns the empty list.
            val array: JSONArray = JSONObject(json).getJSONArray(key) ?: return ArrayList()
            val length = array.length()
            for (i in 0 until length) {
                // optString turns an object element back into JSON text for parseFixedMenuItem to
                // re-parse. An element that is not an object, or whose type is unknown, yields
                // null and is skipped, so an array holding one menu object and the number 7 gives
                // a one-item list.
                val item: FixedMenuItem? = parseFixedMenuItem(array.optString(i))
                if (item != null) {
                    list.add(item)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return list
    }

    @JvmStatic
    fun parseInputMessage(json: String?, chat: MessagesAiChat?): InputMessageData? {
        if (json == null) {
            return null
        }
        try {
            val obj: JSONObject = JSONObject(json)
            // A missing type field and a name that MessageType does not know both end parsing with
            // null, so only known server types can become input prompts.
            val type: MessageType = MessageType.getValue(getValue(String::class.java, obj, "type") as String? ?: return null) ?: return null // 입력 가능한 형태인 서버데이터인지 확인
            // Only the types listed below have an input form; any other known type, such as Image,
            // gives null.
            return when (type) {
                MessageType.Text -> {
                    // Text and InputText prompts record whether an AI chat block was present.
                    // remainingFreeCount keeps only positive counts: 3 stays 3, while 0, the -1
                    // that parseAiChat stores for a missing field, and an enabled chat's null all
                    // become null.
                    parseJsonEntity(InputTextMessage::class.java, obj)?.also {
                        it.withAiChatbot = chat != null
                        it.remainingFreeCount = chat?.remainingFreeCount?.takeIf { count -> count > 0 }
                    }
                }
                MessageType.PickTarot -> parseJsonEntity(LinearSpreadTarotMessage::class.java, obj)
                MessageType.Tarot -> parseJsonEntity(TarotInputMessageData::class.java, obj)
                MessageType.InputText -> {
                    // Same setup as the Text branch; the explicit return null makes a failed
                    // decode end the method at once.
                    parseJsonEntity(InputTextMessageData::class.java, obj).also {
                        if (it != null) {
                            it.withAiChatbot = chat != null
                            it.remainingFreeCount = chat?.remainingFreeCount?.takeIf { count -> count > 0 }
                        } else {
                            return null
                        }
                    }
                }
                MessageType.BirthDay -> parseJsonEntity(BirthDayMessage::class.java, obj)
                MessageType.PremiumSkillPayment -> parseJsonEntity(PremiumSkillPayMessage::class.java, obj)
                MessageType.EvaluateSkill -> parseJsonEntity(EvaluateMessage::class.java, obj)
                MessageType.QuickReply -> parseJsonEntity(QuickReplyMessage::class.java, obj)
                MessageType.ImageUpload -> parseJsonEntity(ImageUploadMessage::class.java, obj)
                MessageType.Question -> parseJsonEntity(QuestionMessageData::class.java, obj)
                else -> null
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun getJsonString(json: String?,key: String): String?{
        if (json == null) {
            return null
        }
        try {
            val obj: JSONObject = JSONObject(json)
            // optString gives an empty string, not null, when the key is missing. Null comes back
            // only for null input or for text that is not a JSON object.
            return obj.optString(key)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun parseMessageItem(json: String?, aiChat: MessagesAiChat? = null): MessageItem? {
        if (json == null) {
            return null
        }
        try {
            val obj: JSONObject = JSONObject(json)
            // A missing or unknown senderType becomes None, which the Text branch treats like
            // every sender other than User.
            val senderType = MessageData.SenderType.getValue(getValue(String::class.java, obj, "senderType") as String?) ?: MessageData.SenderType.None
            val typeName = getValue(String::class.java, obj, "type") as String? ?: return null
            val type: MessageType? = MessageType.getValue(typeName)
            // Order matters: the enabled check runs only for known types. Unknown names are kept
            // as an UpdateGuideMessage holding the raw JSON and the current time instead of being
            // dropped.
            if (type != null && !type.enabled) return null // 허용되지 않은 메시지 타입일 경우 null 반환

            if (type == null) return UpdateGuideMessage(Date(), typeName, json) // 구버전의 앱의 경우 새 버전 업데이트에 대한 가이드 메시지 안내로 처리

            parseAiChat(json) // 결과는 사용되지 않는다
            // The when lists every MessageType and has no else, so a type added to MessageType
            // needs a branch here before the code compiles.
            return when (type) {
                MessageType.PickTarot -> parseJsonEntity(LinearSpreadTarotMessage::class.java, obj)
                MessageType.Tarot -> {
                    // A tarot pick is shown as the user's own message: its seq, time, text and
                    // pickTarotCount are copied into a UserMessageData typed Tarot.
                    parseJsonEntity(TarotMessageData::class.java, obj)?.let {
                        UserMessageData(
                            it.seq,
                            MessageType.Tarot,
                            it.createdAt,
                            it.text,
                            it.pickTarotCount
                        )
                    }
                }
                MessageType.InputText -> {
                    parseJsonEntity(InputTextMessageData::class.java, obj)?.also {
                        it.withAiChatbot = aiChat != null
                        // Uses the aiChat that parseMessageItems read once from the surrounding
                        // document; a direct call without it marks the prompt as not tied to an AI
                        // chat.
                        it.remainingFreeCount = aiChat?.remainingFreeCount?.takeIf { count -> count > 0 }
                    }
                }
                MessageType.BirthDay -> parseJsonEntity(BirthDayMessage::class.java, obj)
                MessageType.PremiumSkillPayment -> parseJsonEntity(PremiumSkillPayMessage::class.java, obj)
                MessageType.EvaluateSkill -> parseJsonEntity(EvaluateMessage::class.java, obj)
                MessageType.QuickReply -> parseJsonEntity(QuickReplyMessage::class.java, obj)
                MessageType.ImageUpload -> parseJsonEntity(ImageUploadMessage::class.java, obj)
                MessageType.Question -> parseJsonEntity(QuestionMessageData::class.java, obj)
                MessageType.Email -> parseJsonEntity(EmailMessageData::class.java, obj)
                MessageType.Text, MessageType.AiDummy -> {
                    // With senderType User, the object is decoded as TextChatbotMessageData and
                    // rewrapped as a Text UserMessageData with a count of 1. Any other sender,
                    // None included, is decoded as TextUserMessageData. AiDummy takes the same
                    // path as Text, and the rewrapped message always carries Text as its type.
                    when (senderType) {
                        MessageData.SenderType.User -> parseJsonEntity(TextChatbotMessageData::class.java, obj)?.let {
                            UserMessageData(it.seq, MessageType.Text, it.createdAt, it.text, 1)
                        }
                        else -> parseJsonEntity(TextUserMessageData::class.java, obj)
                    }
                }
                MessageType.BonusHeart -> parseJsonEntity(BonusHeartMessage::class.java, obj)
                MessageType.Image -> {
                    parseJsonEntity(ImageMessageData::class.java, obj)
                }
                MessageType.AiTyping -> {
                    parseJsonEntity(AiTypingMessageData::class.java, obj)
                }
                MessageType.Url -> parseJsonEntity(UrlMessageData::class.java, obj)
                MessageType.Audio -> {
                    parseJsonEntity(AudioMessage::class.java, obj)
                }
                MessageType.ChatbotAction -> {
                    parseJsonEntity(ChatbotActionMessage::class.java, obj)
                }
                MessageType.Matching -> {
                    parseJsonEntity(MatchingMessage::class.java, obj)
                }
                MessageType.PlatformAd -> {
                    // getString throws when detailType is missing, and the outer catch turns that
                    // into null. Only the two native detail types are parsed, both by re-reading
                    // the raw JSON in parsePlatformAd; any other detail type gives null.
                    when(PlatformAdMessage.DetailType.getValue(obj.getString("detailType"))) {
                        PlatformAdMessage.DetailType.NativeChatbot -> parsePlatformAd(json)
                        PlatformAdMessage.DetailType.NativeExternal -> parsePlatformAd(json)
                        else -> null
                    }
                }
                MessageType.ContentReport -> {
                    parseJsonEntity(ContentReportMessage::class.java, obj)
                }
                MessageType.ResultImage -> {
                    parseJsonEntity(ResultImageMessage::class.java, obj)
                }
                MessageType.Gift -> {
                    parseJsonEntity(ChatbotGiftMessage::class.java, obj)
                }
                MessageType.RelationReport -> {
                    parseJsonEntity(RelationReportMessage::class.java, obj)
                }
                MessageType.Carousel -> {
                    parseJsonEntity(CarouselMessage::class.java, obj)
                }
                MessageType.ProductPopup -> {
                    parseJsonEntity(ProductPopupMessage::class.java, obj)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * JSONArray로 부터 MessageData 다형성 리스트를 얻는다.
     */
    @JvmStatic
    fun parseMessageItems(json: String?, key: String): ArrayList<MessageItem> {
        if (json == null) {
            return ArrayList()
        }
        val list: ArrayList<MessageItem> = ArrayList()
        try {
            // A missing or non-array key throws and leaves the list empty.
            val array: JSONArray = JSONObject(json).getJSONArray(key)
            val chat = parseAiChat(json) // 메시지에 AI 챗봇 정보가 포함됨
            val length = array.length()
            for (i in 0 until length) {
                // Each element is passed as re-serialised text together with the shared chat, so
                // every InputText message in one response gets the same withAiChatbot and
                // remainingFreeCount. Null results, such as those for disabled types, are left
                // out.
                val item: MessageItem? = parseMessageItem(array.optString(i), chat)
                if (item != null) {
                    list.add(item)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * JSONObject로 부터 AiChat 객체를 얻는다.
     */
    @JvmStatic
    fun parseAiChat(json: String?): MessagesAiChat? {
        if (json == null) {
            return null
        }
        try {
            // A document without an aiChat object gives null, which the message parsers read as a
            // room with no AI chatbot.
            val obj: JSONObject = JSONObject(json).optJSONObject("aiChat") ?: return null
            val enabled = obj.optBoolean("enabled")

            // An enabled chat carries no counts; a disabled one carries both, with -1 for a
            // missing field. For example, {"enabled":false,"remainingFreeCount":2} gives counts -1
            // and 2 with enabled false, and a missing enabled field reads as false.
            return MessagesAiChat(
                if (enabled) null else obj.optInt("assignedFreeCount", -1),
                if (enabled) null else obj.optInt("remainingFreeCount", -1),
                enabled
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    private fun parsePlatformAd(json: String?) : PlatformAdMessage<*>? {
        if (json == null) {
            return null
        }
        try {
            val obj: JSONObject = JSONObject(json)
            // Decodes through a fresh PlatformAdMessage and returns it with a star projection; the
            // as? gives null when decode returns another type.
            return PlatformAdMessage<Nothing>().decode(obj) as? PlatformAdMessage<*>
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun <T> getValueFromString(clazz: Class<T>, json: String?, key: String): T? {
        if (json == null) {
            return null
        }
        try {
            // Text that is not a JSON object makes the constructor throw, and the catch gives
            // null.
            return getValue(clazz, JSONObject(json), key)
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun <T> getValueFromStringOr(clazz: Class<T>, json: String?, key: String, defValue: T): T {
        // Falls back to defValue whenever getValueFromString gives null, including when a value is
        // present but of the wrong class.
        return getValueFromString(clazz, json, key) ?: defValue
    }

    @JvmStatic
    fun <T> getValue(clazz: Class<T>, obj: JSONObject?, key: String): T? {
        if (obj == null) {
            return null
        }
        try {
            // isNull is checked first because obj[key] throws for a missing key. No coercion
            // happens: the stored value is returned only when it already is an instance of clazz,
            // so reading a string field as Integer gives null. A primitive class such as
            // Int::class.java matches no boxed value here, unlike in getList.
            if (!obj.isNull(key)) {
                val value: Any? = obj[key]
                if (clazz.isInstance(value)) {
                    return clazz.cast(value)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun getValueOr(clazz: Class<*>, obj: JSONObject?, key: String, defValue: Any?): Any? {
        // Not generic, so callers must cast the result. defValue is returned for null input, a
        // missing key, JSON null, or a value of another class.
        return getValue(clazz, obj, key) ?: defValue
    }

    @JvmStatic
    private fun parseTypedList(c: Class<*>, json: String?): ArrayList<Any> {
        if (json == null) {
            return ArrayList()
        }
        val list: ArrayList<Any> = ArrayList()
        try {
            // Text that is not a JSON array throws here and the list stays empty.
            val array: JSONArray = JSONArray(json)
            val length = array.length()
            for (i in 0 until length) {
                val obj: Any = array[i]
                // Elements that are not instances of c are skipped, so the array ["a",1,"b"] read
                // as String gives a and b.
                if (c.isInstance(obj)) {
                    val item: Any? = c.cast(obj)
                    if (item != null) {
                        list.add(item)
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
        return list
    }

    @JvmStatic
    fun <T> getListFromString(clazz: Class<T>, json: String?, key: String): ArrayList<T> {
        if (json == null) {
            return ArrayList()
        }
        var list: ArrayList<T> = ArrayList()
        try {
            // Text that is not a JSON object makes the constructor throw, leaving the empty list.
            list = getList(clazz, JSONObject(json), key)
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
        return list
    }

    @JvmStatic
    fun <T> getList(clazz: Class<T>, obj: JSONObject, key: String): ArrayList<T> {
        var list: ArrayList<Any> = ArrayList()
        try {
            // A missing key or a JSON null gives an empty list rather than null.
            if (obj.isNull(key)) {
                @Suppress("UNCHECKED_CAST")
                return list as ArrayList<T>
            }
            // optString serialises the stored array back to text so parseTypedList can re-parse
            // it; a non-array value makes that parse fail and yields an empty list.
            // A primitive class (Int::class.java) is matched as its boxed class.
            @Suppress("UNCHECKED_CAST")
            list = parseTypedList((clazz as Class<Any>).kotlin.javaObjectType, obj.optString(key))
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
        // Every element passed the isInstance check against the boxed class, so the unchecked cast
        // holds when T is that class.
        @Suppress("UNCHECKED_CAST")
        return list as ArrayList<T>
    }

    @JvmStatic
    private fun parseObjectList(json: String?): ArrayList<Any> {
        if (json == null) {
            return ArrayList()
        }
        val list: ArrayList<Any> = ArrayList()
        try {
            val array: JSONArray = JSONArray(json)
            val length = array.length()
            for (i in 0 until length) {
                // Keeps every element as org.json gives it, with no type check; nested objects and
                // arrays stay JSONObject and JSONArray.
                val item = array.get(i)
                if (item != null) {
                    list.add(item)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
        return list
    }

    @JvmStatic
    fun <T> getObjectList(obj: JSONObject, key: String): ArrayList<T> {
        var list: ArrayList<Any> = ArrayList()
        try {
            if (obj.isNull(key)) {
                @Suppress("UNCHECKED_CAST")
                return list as ArrayList<T>
            }
            // Unlike getList, nothing checks the elements against T; because of erasure, a caller
            // that asks for the wrong T gets a ClassCastException only later, when it reads an
            // element.
            list = parseObjectList(obj.optString(key))
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
        @Suppress("UNCHECKED_CAST")
        return list as ArrayList<T>
    }

    /** A new instance of clazz decoded from obj, or null. */
    @JvmStatic
    fun createObject(clazz: Class<*>, obj: JSONObject): Any? = JsonParser.decodeModel(clazz, obj)

    /**
     * Same call as createObject with the same arguments; parseJson below only swaps their order.
     */
    @JvmStatic
    fun decodeFromJson(clazz: Class<*>, obj: JSONObject): Any? = JsonParser.decodeModel(clazz, obj)

    @JvmStatic
    fun parseJson(obj: JSONObject, clazz: Class<*>): Any? = JsonParser.decodeModel(clazz, obj)

    /**
     * Reified form of the same decodeModel call, taking the class from the type argument.
     */
    inline fun <reified T> decode(obj: JSONObject): T? = JsonParser.decodeModel(T::class.java, obj)

    /** The model of a JSON object text. */
    inline fun <reified T> toClass(json: String?): T? = JsonParser.decodeModel(T::class.java, json)

    /** The model under key of obj; null when the key is missing or does not decode. */
    @JvmStatic
    fun <T> getModel(clazz: Class<T>, obj: JSONObject, key: String): T? = JsonParser.getObject(clazz, obj, key)

    /**
     * Same call as getModel; the reified overload below takes the class from its type argument.
     */
    @JvmStatic
    fun <T> parseObject(clazz: Class<T>, obj: JSONObject, key: String): T? = JsonParser.getObject(clazz, obj, key)

    inline fun <reified T> parseObject(obj: JSONObject, key: String): T? = JsonParser.getObject(T::class.java, obj, key)

    /** The models of the array under key; elements that do not decode are skipped. */
    @JvmStatic
    fun <T> getJsonModelList(clazz: Class<T>, obj: JSONObject, key: String): ArrayList<T> =
        JsonParser.getJsonModelArray(clazz, obj, key)

    /** The models of a JSON array text; an empty list when the text is not an array. */
    inline fun <reified T> parseList(json: String?): ArrayList<T> = JsonParser.decodeModels(T::class.java, json) ?: ArrayList()

    /**
     * Java-callable form of parseList with the arguments in the other order; a null from
     * decodeModels becomes an empty list.
     */
    @JvmStatic
    fun <T> parseObjectArray(json: String?, clazz: Class<T>): ArrayList<T> = JsonParser.decodeModels(clazz, json) ?: ArrayList()

    /** The input message that a JSON text (as JsonEncoder writes it) holds. */
    @JvmStatic
    fun parseMessage(json: String?): InputMessageData? = parseInputMessage(json, null)

    /**
     * Decodes one badge from JSON text through the same decodeModel call;
     * createRepresentativeCategory below does the same for a category.
     */
    @JvmStatic
    fun createFixedMenuBadge(json: String?): FixedMenuBadge? = JsonParser.decodeModel(FixedMenuBadge::class.java, json)

    @JvmStatic
    fun createRepresentativeCategory(json: String?): RepresentativeCategory? =
        JsonParser.decodeModel(RepresentativeCategory::class.java, json)
}
