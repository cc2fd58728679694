/*
 * Decodes a selectable entry with id, title, price, active flag, optional original price and a
 * list of option ids from a JSONObject, using id as its MatchingSelectable identifier.
 */
package com.evnetra.hellobot.matching.model

import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.MessageParser
import org.json.JSONException
import org.json.JSONObject

class MatchingSelection : JsonModel("Matching Selection"), MatchingSelectable<String> {

    lateinit var id: String
    lateinit var title: String
    lateinit var optionIds: ArrayList<String>
    var price: Int = 0
    /**
     * -1 is kept when the JSON has no originalPrice, whether decode never ran or the key was
     * missing.
     */
    var originalPrice: Int = -1
    var isActive: Boolean = true

    override val identifier: String
        get() = id

    override fun decode(obj: JSONObject): JsonModel? {
        // start() is paired with end() only on success; on failure error() is called instead.
        start()

        try {
            // id, title, price, isActive and optionIds are required, and a JSONException on any of
            // them returns null. Fields read before the failure stay assigned on this instance.
            id = obj.getString("id")
            title = obj.getString("title")
            price = obj.getInt("price")
            isActive = obj.getBoolean("isActive")

            // optInt supplies -1 when the key is absent or not numeric, so this read never throws.
            originalPrice = obj.optInt("originalPrice", -1)
            optionIds = MessageParser.getList(String::class.java, obj, "optionIds")
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            return null
        }

        end()
        return this
    }

    override fun hashCode(): Int {
        // Covers the same six fields that equals compares; the Int fields are mixed in as their
        // raw values.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + optionIds.hashCode()
        result = 31 * result + originalPrice
        result = 31 * result + price
        result = 31 * result + isActive.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchingSelection) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (optionIds != other.optionIds) return false
        if (originalPrice != other.originalPrice) return false
        if (price != other.price) return false
        if (isActive != other.isActive) return false

        return true
    }
}
