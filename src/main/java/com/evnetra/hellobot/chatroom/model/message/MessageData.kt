/*
 * Abstract base for every chat message: it holds the fields shared by all message kinds, fills
 * them from a server JSONObject in decode and writes a subset back in encode. Subclasses call
 * super.decode first, stop on null, read their own keys and then call end(). The base decode calls
 * start() but leaves end() to them. Display text comes from getMessageValue, which prefers a
 * string resource id over the plain value; a subclass may override either one. Typing state and a
 * skip counter are kept as mutable runtime state beside the decoded fields.
 */
package com.evnetra.hellobot.chatroom.model.message

import android.content.Context
import androidx.annotation.Keep
import com.evnetra.hellobot.util.parser.DateParser
import com.evnetra.hellobot.util.parser.JsonEncodable
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.MessageParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject
import listener.TypingListener

/**
 * 메세지 정보를 포함하는 클래스.
 * 모든 메세지는 이 클래스를 상속 받아야 함
 */
abstract class MessageData(tag: String) : JsonModel(tag), JsonEncodable, MessageItem {
    @Keep
    sealed class SenderType(open val value: String) {
        companion object {
            @JvmStatic
            fun getValue(value: String?): SenderType? {
                // Searches None, User and Chatbot, plus Chatbot's Hellobot and Guest; Chatbot
                // itself has no object instance and maps to null. For example "guest" yields
                // Guest, while an unknown or empty string yields null.
                return (SenderType::class.sealedSubclasses + Chatbot::class.sealedSubclasses)
                    .map { it.objectInstance }
                    .find { it?.value == value }
            }
        }

        // Chat 메세지 송신자가 없을 경우
        @Keep
        object None: SenderType("none")

        // 사용자가 송신자인 경우
        @Keep
        object User: SenderType("user")

        /**
         * 파생 챗봇
         */
        @Keep
        sealed class Chatbot(override val value: String): SenderType(value) {
            // 일반적인 챗봇
            @Keep
            object Hellobot: Chatbot("chatbot")

            // 비회원들과 대화하는 챗봇
            @Keep
            object Guest: Chatbot("guest")
        }
    }

    enum class KeyboardType(val value: String) {
        Default("default"),
        Number("number")
        ;

        companion object {
            @JvmStatic
            fun getValue(value: String?): KeyboardType? {
                // Exact, case-sensitive match on value; null or unknown input gives null.
                return values().find { it.value == value }
            }
        }
    }

    var skipCount = 0
        private set

    var isTyping = false
        private set

    fun resetSkipCount() {
        skipCount = 0
    }

    fun upSkipCount() {
        skipCount += 1
    }

    // 타이핑 상태가 바뀐 경우에만 리스너에 알림
    fun setIsTyping(typing: Boolean, listener: TypingListener?) {
        // The change is measured before storing, so the new state is kept even with a null
        // listener, but the listener hears only real transitions.
        val isChanged = isTyping != typing
        isTyping = typing
        listener?.let {
            if (isChanged)
                it.onTypingChanged(this, typing)
        }
    }

    // region Message 고유 정보
    /**
     * 메세지 고유 ID
     */
    var seq = -1L

    // endregion

    override var isSelected = false

    // region Message 공통 정보
    lateinit var senderType: SenderType
        protected set
    lateinit var type: MessageType
        protected set
    var typingSpeed = 0
        protected set
    var isEvaluable = false
        protected set
    var clusterKey: String? = null
        protected set

    override var createdAt = Date()

    /**
     * 해당 플래그를 통해 실제 노출되는 메세지를 구분할 수 있음.
     */
    override var isShowMessage = true
    // endregion

    // region Chatbot 메세지 관련 정보
    // 스킵 가능 여부
    var isSkippable = true
        protected set
    // endregion

    /**
     * 해당 메세지의 메세지 값을 가져오는 함수
     * 메세지가 다른 리소스를 참조하여 존재하는 경우, 그 리소스를 불러와야 함
     */
    override fun getMessageValue(context: Context): String? {
        // A positive resource id wins; the base returns 0 and a null value, so a subclass must
        // override one of them to show text.
        val resId = this.valueResId
        return if (resId > 0) context.getString(resId)
        else value
    }

    override val valueResId: Int
        get() = 0

    protected open val value: String? = null

    /**
     * Used for locally built messages; isSkippable is not a parameter and stays true.
     */
    constructor(
        seq: Long,
        senderType: SenderType,
        type: MessageType,
        createdAt: Date,
        typingSpeed: Int,
        isShowMessage: Boolean,
        isEvaluable: Boolean,
        clusterKey: String?
    ) : this("Message Data") {
        this.seq = seq
        this.type = type
        this.senderType = senderType
        this.createdAt = createdAt
        this.typingSpeed = typingSpeed
        this.isEvaluable = isEvaluable
        this.isShowMessage = isShowMessage
        this.clusterKey = clusterKey
    }

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            // optString yields an empty string for a missing key, which matches no sender and
            // falls back to None, so the cast below never sees null.
            val senderType: SenderType? =
                SenderType.getValue(obj.optString("senderType"))
                    ?: SenderType.None
            // getString throws for a missing key, which is caught below as an error, while an
            // unrecognized type returns null without calling error().
            val type: MessageType? = MessageType.getValue(obj.getString("type"))

            if (type == null) return null

            this.senderType = senderType as SenderType
            this.type = type

            val dateStr: String = obj.optString("createdAt", "")
            seq = obj.optLong("seq", -1L)
            // A missing or unparseable date falls back to the current time instead of failing.
            createdAt = when {
                dateStr.isEmpty() -> Date()
                else -> DateParser.parse(dateStr) ?: Date()
            }

            isShowMessage = obj.optBoolean("isShowMessage", true)
            isSkippable = obj.optBoolean("isSkippable", true)
            isEvaluable = obj.optBoolean("evaluable", false)

            clusterKey = MessageParser.getValue(
                String::class.java,
                obj,
                "clusterKey"
            )

            // The server sends seconds, stored as whole milliseconds: 0.05 becomes 50 and 1.2345
            // truncates to 1234.
            this.typingSpeed = (1000 * obj.optDouble("typingSpeed", 0.0)).toInt()

            // Sender details are decoded only for chatbot messages, after senderType is set.
            if (this is ChatbotMessage)
                decodeSender(obj, senderType)
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            return null
        }
    }

    /**
     * Writes sender, type, visibility, date and typing speed; seq, isSkippable, evaluable and
     * clusterKey are not written. A JSONException is only printed, so the returned object may be
     * partly filled.
     */
    override fun encode(): JSONObject {
        val json = JSONObject()
        try {
            json.put("senderType", this.senderType.value)
            json.put("type", this.type.value)
            json.put("isShowMessage", this.isShowMessage)
            // The key and the server date format written here match what decode reads.
            json.put(
                "createdAt",
                SimpleDateFormat(SERVER_CHAT_DATA_FORMAT, Locale.US)
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .format(this.createdAt)
            )
            // Inverse of decode's conversion: 50 milliseconds are written as 0.05 seconds.
            json.put("typingSpeed", typingSpeed / 1000.0)
            if (this is ChatbotMessage)
                encodeSender(json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }

    companion object {
        /**
         * The Z is a literal character, so the text is only correct when the formatter's zone is
         * UTC, as encode sets it.
         */
        internal const val SERVER_CHAT_DATA_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        internal const val CHAT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    }
}
