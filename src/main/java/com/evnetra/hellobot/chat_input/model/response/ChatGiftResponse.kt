/*
 * Decodes a gift response into an ordered list of gift sequence numbers and a SparseArray of
 * ChatGift objects keyed by positive integer ids. decode calls start(), reads "emojiSeqs", then
 * parses each "emojis" entry. It calls end() and returns itself on success, or error() and null
 * when a JSONException reaches the outer catch.
 */
package com.evnetra.hellobot.chat_input.model.response

import android.util.SparseArray
import com.evnetra.hellobot.chat_input.model.ChatGift
import com.evnetra.hellobot.util.custom.NumberUtils
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.MessageParser
import org.json.JSONException
import org.json.JSONObject

class  ChatGiftResponse : JsonModel("Chat Gift Response") {
    /**
     * Never cleared by decode, so decoding twice into one instance keeps the earlier gifts.
     */
    var gifts = SparseArray<ChatGift>()
    lateinit var giftSeqs : java.util.ArrayList<Int>

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {

            giftSeqs = MessageParser.getList(Int::class.java, obj, "emojiSeqs")

            // "emojis" maps gift ids (as keys) to gift JSON strings
            val ups = obj.optJSONObject("emojis")
            if (ups != null) {
                val keys = ups.keys()
                if (keys != null) {
                    while (keys.hasNext()) {
                        val k = keys.next()
                        var gift: ChatGift? = null
                        val data = ups.optString(k)
                        val id = NumberUtils.parseInt(k, -1)
                        // Keys that parse to zero or below, including the -1 fallback, are
                        // skipped.
                        if (id > 0) {
                            if (data != null) {
                                // Invalid JSON text or a wrong result type is caught here, so only
                                // that entry is dropped.
                                try {
                                    gift =
                                        MessageParser.createObject(ChatGift::class.java, JSONObject(data)) as? ChatGift
                                } catch (e: ClassCastException) {
                                    e.printStackTrace()
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                            if (gift == null) {
                                continue
                            } else {
                                gifts.append(id, gift)
                            }
                        }
                    }
                }
            }

            end()
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
        }

        // Reached only after error() has been called.
        return null
    }
}
