/*
 * Base class for input message types. It holds the message type, creation time and display flags,
 * and it reads and writes the "type" key. Subclasses call super.decode first and go on only when
 * it returns non-null. They also add their own keys to the object returned by super.encode.
 */
package com.evnetra.hellobot.chatroom.model.message

import android.content.Context
import com.evnetra.hellobot.util.parser.JsonEncodable
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

/**
 * 입력 필요 메시지의 부모 개념 클래스
 */
abstract class InputMessageData(tag: String) : JsonModel(tag), JsonEncodable, MessageItem {
    /**
     * Lateinit, so reading it before decode or a subclass assigns it throws.
     */
    lateinit var type: MessageType
        protected set

    override var createdAt: Date = Date()
    override var isSelected = false
    override var isShowMessage = false

    abstract val value: String
    override val valueResId: Int
        get() = 0


    /**
     * valueResId is 0 here, so the plain value text is used unless a subclass supplies a positive
     * resource id.
     */
    override fun getMessageValue(context: Context): String {
        val res = this.valueResId
        return if (res > 0) context.getString(res) else this.value
    }

    override fun decode(obj: JSONObject): JsonModel? {
        try {
            // An unknown type string makes decode return null without calling error(); a missing
            // key is caught below, reported through error(), and also returns null.
            type = MessageType.getValue(obj.getString("type")) ?: return null
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            return null
        }

        return this
    }

    override fun encode(): JSONObject {
        return JSONObject().apply {
            try {
                put("type", type.value)
            } catch (e: JSONException) {
                // The failure is only printed, and the object is returned without "type".
                e.printStackTrace()
            }
        }
    }
}
