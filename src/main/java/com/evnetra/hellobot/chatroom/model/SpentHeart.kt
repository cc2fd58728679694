/*
 * Holds hearts spent as a base count and a bonus count, whose sum is totalHeart. decode reads both
 * as required JSON integers and returns null on JSONException.
 */
package com.evnetra.hellobot.chatroom.model

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class SpentHeart : JsonModel("Spent Heart") {
    var heart: Int = 0
    var bonusHeart: Int = 0

    val totalHeart: Int
        get() = heart + bonusHeart

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            heart = obj.getInt("heart")
            // If this read fails, heart has already been overwritten on this object.
            bonusHeart = obj.getInt("bonusHeart")
            end()
            return this
        } catch (ex: JSONException) {
            error()
            ex.printStackTrace()
        }
        return null
    }
}
