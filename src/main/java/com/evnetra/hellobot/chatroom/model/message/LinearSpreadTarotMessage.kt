/*
 * Represents a tarot selection input that carries how many cards to pick. It round-trips pickCount
 * under its own key, after the parent's type handling. value reports the count as text.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

/**
 * 타로 선택 메시지
 */
class LinearSpreadTarotMessage : InputMessageData("Linear Spread Tarot") {
    /**
     * The default of 2 holds only until a decode runs; a decode without the key returns null
     * rather than keeping 2.
     */
    var pickCount = 2

    override fun decode(obj: JSONObject): JsonModel? {
        return super.decode(obj)?.apply {
            try {
                // Required: a missing key makes decode call error() and return null.
                pickCount = obj.getInt(KEY_PICK_COUNT)
                end()
            } catch (e: JSONException) {
                error()
                e.printStackTrace()
                return null
            }
        }
    }

    override fun encode(): JSONObject {
        return super.encode().apply {
            try {
                put(KEY_PICK_COUNT, pickCount)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override val value: String
        get() = pickCount.toString()

    companion object {
        private const val KEY_PICK_COUNT = "pickCount"
    }
}
