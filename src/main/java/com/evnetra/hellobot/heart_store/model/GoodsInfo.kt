/*
 * Goods display data decoded from JSON; decode sets all four required fields in place and returns
 * this, or null on a missing or mistyped key.
 */
package com.evnetra.hellobot.heart_store.model

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

class GoodsInfo : JsonModel("Goods Info") {
    lateinit var imageUrl: String
    var isDisplayedOnStore: Boolean = false
    lateinit var storeUrl: String
    var isSoldOut: Boolean = false

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            imageUrl = obj.getString("imageUrl")
            // getBoolean throws unless the value is a boolean or the string true or false, which
            // leads to the null return.
            isDisplayedOnStore = obj.getBoolean("isDisplayedOnStore")
            storeUrl = obj.getString("storeUrl")
            isSoldOut = obj.getBoolean("isSoldOut")
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            return null
        }
        end()
        return this
    }
}
