/*
 * Decodes a JSON object into a list of emoji sequence numbers, a string-keyed map of EmojiStorage
 * models read from "emojis", and an integer exchange rate. decode returns the same instance when
 * it succeeds and null when a JSONException is thrown.
 */
package com.evnetra.hellobot.profile.model.response

import android.util.ArrayMap
import com.evnetra.hellobot.profile.model.EmojiStorage
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import org.json.JSONException
import org.json.JSONObject

class MyEmojiStoragesResponse : JsonModel("My Emoji Storages Response") {
    lateinit var emojiSeqs: ArrayList<Int>

    lateinit var emojiStorages: ArrayMap<String, EmojiStorage>

    /**
     * emoji 환율
     */
    var exchangeRate: Int = 7

    override fun decode(obj: JSONObject): JsonModel? {
        start()

        try {
            emojiSeqs = JsonParser.getObjectList(obj, "emojiSeqs")
            emojiStorages = JsonParser.getModelMap<EmojiStorage>(obj, "emojis")

            // getInt throws when "exchangeRate" is absent or not numeric, so the default of 7 only
            // remains if decode never reaches this line.
            exchangeRate = obj.getInt("exchangeRate")
            end()
        } catch (e: JSONException) {
            // A failure returns null, but fields assigned before the failing key keep their new
            // values on this instance.
            error()
            e.printStackTrace()
            return null
        }
        return this
    }
}
