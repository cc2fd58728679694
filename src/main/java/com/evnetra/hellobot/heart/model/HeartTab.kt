/*
 * Describes one heart-screen tab decoded from JSON: its id mapped to HeartTabId, a title and an
 * optional web view URL.
 */
package com.evnetra.hellobot.heart.model

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

class HeartTab : JsonModel("Heart Tab") {

    lateinit var tabId: HeartTabId
    lateinit var title: String

    lateinit var webviewUrl: String

    override fun decode(obj: JSONObject): JsonModel? {
        start()

        return try {
            val id = HeartTabId.getId(obj.getString("id"))
            // An id that matches no HeartTabId falls back to Coin, so "foo" decodes as the Coin
            // tab.
            tabId = id ?: HeartTabId.Coin
            title = obj.getString("title")
            // optString does not throw on a missing key, unlike the required id and title.
            webviewUrl = obj.optString("webviewUrl")

            end()
            this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            null
        }
    }
}
