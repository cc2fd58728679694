/*
 * Decodes the text and image of a store bottom sheet from JSON, and every field starts as an empty
 * string.
 */
package com.evnetra.hellobot.heart_store.model

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

class StoreBottomSheet: JsonModel("Store Bottom Sheet") {
    var title: String = ""

    var description: String = ""

    var imageUrl: String = ""

    var buttonText: String = ""

    var caution: String = ""

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            obj.run {
                title = getString("title")
                description = getString("description")
                imageUrl = getString("imageUrl")
                buttonText = getString("buttonText")
                caution = getString("caution")
            }
            end()
            return this
        } catch (e: JSONException) {
            // If any of the five keys is missing, the fields set before it keep their new values
            // and the rest keep their old ones, yet null is returned.
            error()
            e.printStackTrace()
        }
        return null
    }
}
