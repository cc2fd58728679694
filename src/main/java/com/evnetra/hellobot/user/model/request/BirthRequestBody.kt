/*
 * Builds a JSON request body that lists the birth year, month and day as name and value
 * properties.
 */
package com.evnetra.hellobot.user.model.request

import com.evnetra.hellobot.user.model.AttributeType
import com.evnetra.hellobot.util.parser.JsonEncodable
import org.json.JSONObject

class BirthRequestBody(private val year: Int, private val month: Int, private val day: Int) : JsonEncodable {

    /**
     * Each property pairs the attribute's string value as its name with the number as its value.
     */
    private fun toJson(type: AttributeType, value: Int): JSONObject {
        return JSONObject(mapOf(
            "name" to type.value,
            "value" to value
        ))
    }

    override fun encode(): JSONObject {
        // the year is only sent when it is set
        val year = if (year > 0) toJson(AttributeType.BirthYear, year) else null
        val month = toJson(AttributeType.BirthMonth, month)
        val day = toJson(AttributeType.BirthDay, day)
        // A year of zero or less drops the first entry, giving properties [month, day]; month and
        // day are sent unchecked, even when zero.
        return JSONObject(mapOf(
            "properties" to if (year != null) arrayOf(year, month, day) else arrayOf(month, day)
        ))
    }
}
