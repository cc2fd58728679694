/*
 * Fills this ReportProduct in place from one JSON object and returns it. If seq is missing or not
 * an integer, it calls error() and returns null. The other fields never make decoding fail.
 */
package com.evnetra.hellobot.report.model

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

/**
 * A report on sale: its title, image and price in hearts. Only seq is required.
 */
class ReportProduct : JsonModel("Report Product") {
    var seq: Int = 0
    var title: String? = null
    var imageUrl: String? = null
    var price: Int? = null

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        return try {
            seq = obj.getInt("seq")
            title = if (obj.isNull("title")) null else obj.optString("title")
            imageUrl = if (obj.isNull("imageUrl")) null else obj.optString("imageUrl")
            // An absent or JSON-null price stays null, which a caller can tell apart from a price
            // of 0.
            price = if (obj.isNull("price")) null else obj.optInt("price")
            end()
            this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            null
        }
    }
}
