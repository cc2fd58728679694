/*
 * Emoji entry with a seq, emoji and text, read from and written to org.json objects under the same
 * three keys.
 */
package com.evnetra.hellobot.chatroom.model

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.util.parser.JsonEncodable
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

@JsonClass(generateAdapter = true)
open class Emoji(@Transient private val _TAG: String = "Emoji"): JsonModel(_TAG), JsonEncodable {
    var seq: Int = 0
    lateinit var emoji: String
    lateinit var text: String

    /**
     * Fills fields in place and returns this; a missing or mistyped key calls error() and returns
     * null, but fields assigned before the failure keep their new values.
     */
    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            seq = obj.getInt(KEY_SEQ)
            emoji = obj.getString(KEY_EMOJI)
            text = obj.getString(KEY_TEXT)
            end()
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
        }
        return null
    }

    /**
     * Throws if emoji or text was never assigned, since both are lateinit.
     */
    override fun encode(): JSONObject {
        return JSONObject(mapOf(
            KEY_SEQ to seq,
            KEY_EMOJI to emoji,
            KEY_TEXT to text
        ))
    }

    companion object {
        private const val KEY_SEQ = "seq"
        private const val KEY_EMOJI = "emoji"
        private const val KEY_TEXT = "text"
    }
}
