/*
 * Holds the data for starting a match; decode fills it from an org.json JSONObject, calling
 * start() before the reads and end() after them, or calling error() and returning null when any
 * read fails.
 */
package com.evnetra.hellobot.matching.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class MatchingStartResponse : JsonModel("Matching Start Response") {

    lateinit var matchingId: String
    lateinit var title: String
    lateinit var description: String
    lateinit var chatbotProfileUrl: String
    /**
     * Read from and written to the leftTime key; holds -1 until a value is set.
     */
    @Json(name = "leftTime") var leftSecond = -1

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            matchingId = obj.getString("matchingId")
            title = obj.getString("title")
            description = obj.getString("description")
            chatbotProfileUrl = obj.getString("chatbotProfileUrl")
            leftSecond = obj.getInt("leftTime")

            end()
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
        }
        return null
    }
}
