/*
 * Wraps one string as a JSON object whose "eq" key holds a one-element array, for example
 * {"eq":["v"]}.
 */
package com.evnetra.hellobot.matching.model.request

import com.evnetra.hellobot.util.parser.JsonEncodable
import org.json.JSONObject

class CandidateRequest(val value : String) : JsonEncodable {

    override fun encode(): JSONObject {
        val map : HashMap<String, Array<String>> = hashMapOf()
        map["eq"] = arrayOf(value)
        return JSONObject(map as Map<*, *>?)
    }
}
