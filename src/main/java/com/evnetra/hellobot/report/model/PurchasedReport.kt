/*
 * Fills this PurchasedReport in place from one JSON object and returns it, or returns null when
 * decoding fails. The reads sit between the JsonModel calls start() and end(), and a JSONException
 * calls error() instead.
 */
package com.evnetra.hellobot.report.model

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

/**
 * A report the user bought: its title, description and image, and when it was made (epoch
 * milliseconds). Only seq is required.
 */
class PurchasedReport : JsonModel("Purchased Report") {
    var seq: Int = 0
    var title: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var createdAtTimeStamp: Long? = null

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        return try {
            // seq is the only read here that can throw, so a missing or non-integer seq sends
            // decoding to the catch, and the result is null.
            seq = obj.getInt("seq")
            // isNull is true both for an absent key and for JSON null, so either case leaves the
            // field null rather than optString's empty default.
            title = if (obj.isNull("title")) null else obj.optString("title")
            description = if (obj.isNull("description")) null else obj.optString("description")
            imageUrl = if (obj.isNull("imageUrl")) null else obj.optString("imageUrl")
            createdAtTimeStamp = if (obj.isNull("createdAtTimeStamp")) null else obj.optLong("createdAtTimeStamp")
            end()
            this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            null
        }
    }
}
