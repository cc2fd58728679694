/*
 * Fills title and body from a push's notification object through JsonModel's logged start, end and
 * error steps, and returns itself on success or null on failure.
 */
package com.evnetra.hellobot.util.model

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

/** The notification part of a push's data ("notification": {"title", "body"}). */
class HellobotNotification : JsonModel("Hellobot Notification") {
    var title: String? = null
    var body: String? = null

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            // A missing or JSON-null title stays null instead of failing the decode.
            title = if (obj.isNull("title")) null else obj.getString("title")
            // body is required: getString throws when the key is missing, so decode logs an error
            // and returns null, and title may already have been set by then.
            body = obj.getString("body")
            end()
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
        }
        return null
    }
}
