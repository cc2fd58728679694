/*
 * Holds the description of a gifted skill, filled from a JSON object by decode.
 */
package com.evnetra.hellobot.skill.model

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

class GiftSkill : JsonModel("Skill Present") {
    /**
     * Reading description before a successful decode throws UninitializedPropertyAccessException.
     */
    lateinit var description: String

    /**
     * Returns null instead of throwing when "description" is missing or not a string, leaving
     * description uninitialized.
     */
    override fun decode(obj: JSONObject): JsonModel? {
        // start() and end() bracket a successful decode; on failure error() is called in place of
        // end().
        start()
        try {
            description = obj.getString("description")
            end()
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            return null
        }

        return this
    }
}
