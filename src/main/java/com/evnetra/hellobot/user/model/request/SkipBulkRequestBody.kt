/*
 * Builds a JSON request body that marks each given attribute as skipped.
 */
package com.evnetra.hellobot.user.model.request

import com.evnetra.hellobot.user.model.AttributeType
import com.evnetra.hellobot.util.parser.JsonEncodable
import org.json.JSONObject

class SkipBulkRequestBody(private val types: Array<AttributeType>) : JsonEncodable {

    private fun toJson(type: AttributeType): JSONObject {
        return JSONObject(mapOf(
            "name" to type.value,
            "isSkip" to true
        ))
    }

    override fun encode(): JSONObject {
        // Keeps the array order; an empty array gives an empty properties list, and a repeated
        // type is sent twice.
        return JSONObject(mapOf("properties" to types.map { toJson(it) }.toTypedArray()))
    }
}
