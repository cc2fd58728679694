/*
 * Fills this object from a JSON object where title and imageUrl are both required; if getString
 * throws for either one, decode calls error() and returns null instead of this.
 */
package com.evnetra.hellobot.skill.model

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

class TitleWithImage(): JsonModel("Image With Title Object") {
    lateinit var title: String
    lateinit var imageUrl: String

    override fun decode(obj: JSONObject): TitleWithImage? {
        start()
        try {
            title = obj.getString("title")
            imageUrl = obj.getString("imageUrl")
            end()
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
        }
        return null
    }
}
