/*
 * Image reference with a url and pixel width and height. decode fills it from an org.json object
 * and returns null if any of the three keys is missing or mistyped, and ServerImageJsonAdapter
 * handles the Moshi path.
 */
package com.evnetra.hellobot.skill.model

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class ServerImage : JsonModel("Server Image") {
    lateinit var url : String
    var width : Int = 0
    var height : Int = 0

    /**
     * width and height are read as strict ints, so a non-numeric value ends in error() and null.
     */
    override fun decode(obj: JSONObject): JsonModel? {
        start()

        try {
            url = obj.getString("url")
            width = obj.getInt("width")
            height = obj.getInt("height")

            end()
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
        }
        return null
    }
}
