/*
 * Models an evaluation input message whose payload is a list of emojis, on top of the "type" field
 * that the parent class handles. The decode method lets the parent read the type first and only
 * goes on when that succeeds. It then parses the emoji list from a string field and replaces the
 * contents of emojis. The encode method extends the parent's JSON with the same list.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.evnetra.hellobot.chatroom.model.Emoji
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.combine
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 평가 메시지
 */
class EvaluateMessage: InputMessageData("Evaluate Message") {
    /**
     * Refilled in place on every successful parent decode, and written back by encode.
     */
    val emojis = arrayListOf<Emoji>()
    override val value: String
        get() = type.value

    override fun decode(obj: JSONObject): JsonModel? {
        return super.decode(obj)?.apply {
            val list = arrayListOf<Emoji>()
            try {
                // The field is read as a string and reparsed as an array; if it is missing or is
                // not an array, the JSONException is caught below and the list stays empty, so
                // emojis ends up cleared.
                val array = JSONArray(obj.optString(KEY_EMOJIS))
                for (i in 0 until array.length()) {
                    val item = array.optString(i)
                    // Each entry is a JSON string holding one emoji object
                    val emoji: Emoji? = try {
                        val emojiObj = JSONObject(item)
                        try {
                            // Each entry is built by reflection and decoded; any failure becomes
                            // null, so a bad entry is skipped instead of stopping the loop.
                            Emoji::class.java.newInstance().decode(emojiObj) as? Emoji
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
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                        null
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        null
                    }
                    if (emoji != null) {
                        list.add(emoji)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Emojis parsed before an outer error are kept, and the previous contents are always
            // dropped.
            emojis.clear()
            emojis.addAll(list)
        }
    }

    override fun encode(): JSONObject {
        return super.encode().apply {
            try {
                put(KEY_EMOJIS, emojis.combine())
            } catch (e: JSONException) {
                // A failure here is only printed, and the returned object then lacks the emoji
                // key.
                e.printStackTrace()
            }
        }
    }

    companion object {
        private const val KEY_EMOJIS = "evalEmojis"
    }
}
