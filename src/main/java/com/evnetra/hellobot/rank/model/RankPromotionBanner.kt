/*
 * Reads the banner JSON into six nullable strings through one helper, keeping the colour codes as
 * text without parsing them.
 */
package com.evnetra.hellobot.rank.model

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

/**
 * The promotion banner of the rank screen: its texts, image, link and the colours as "#RRGGBB"
 * strings. Every field may be absent.
 */
class RankPromotionBanner : JsonModel("RankPromotionBanner") {
    var mainText: String? = null
    var subText: String? = null
    var imageUrl: String? = null
    var linkUrl: String? = null
    var textColorCode: String? = null
    var backgroundColorCode: String? = null

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        return try {
            mainText = obj.optStringOrNull("mainText")
            subText = obj.optStringOrNull("subText")
            imageUrl = obj.optStringOrNull("imageUrl")
            linkUrl = obj.optStringOrNull("linkUrl")
            textColorCode = obj.optStringOrNull("textColorCode")
            backgroundColorCode = obj.optStringOrNull("backgroundColorCode")
            end()
            this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            null
        }
    }

    /**
     * isNull is true for both a missing key and JSON null, so either gives null; any other value
     * comes back through optString as text, so 12 becomes "12".
     */
    private fun JSONObject.optStringOrNull(key: String): String? = if (isNull(key)) null else optString(key)
}
