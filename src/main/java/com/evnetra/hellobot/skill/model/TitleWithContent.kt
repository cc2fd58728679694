/*
 * Fills this object from a JSON object: title is required and content is read through
 * JsonParser.getValue; decode returns this on success and null after any JSONException.
 */
package com.evnetra.hellobot.skill.model

import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.JsonParser
import org.json.JSONException
import org.json.JSONObject

class TitleWithContent(): JsonModel("Title With Content Object") {
    lateinit var title: String
    var content: String? = null

    override fun decode(obj: JSONObject): TitleWithContent? {
        start()
        try {
            // getString throws when title is absent, which ends decode with null.
            title = obj.getString("title")
            content = JsonParser.getValue(String::class.java, obj, "content")
            end()
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
        }
        return null
    }
}
