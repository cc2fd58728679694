/*
 * Fills a record from a JSON object and compares records by content. decode reads five required
 * keys between the inherited start() and end() calls, stamps updateTime from the local clock and
 * returns itself. A missing or mistyped key leads to error() and a null result instead. equals and
 * hashCode ignore updateTime, so two decodes of the same payload compare equal.
 */
package com.evnetra.hellobot.widget.model

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

class FortuneTarotOfToday : JsonModel("Fortune Tarot Of Today") {

    var chatbotSeq = 0
    var blockSeq = 0
    /**
     * Unset until decode reaches this key; hashCode, or reading the field before then, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name: String
    lateinit var description: String
    lateinit var imageUrl: String
    var updateTime = 0L

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            blockSeq = obj.getInt("blockSeq")
            chatbotSeq = obj.getInt("chatbotSeq")
            name = obj.getString("name")
            description = obj.getString("description")
            imageUrl = obj.getString("imageUrl")

            updateTime = System.currentTimeMillis()

            end()
            return this
        } catch (e: JSONException) {
            e.printStackTrace()
            error()
            return null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FortuneTarotOfToday

        if (chatbotSeq != other.chatbotSeq) return false
        if (blockSeq != other.blockSeq) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = chatbotSeq
        result = 31 * result + blockSeq
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + imageUrl.hashCode()
        return result
    }
}
