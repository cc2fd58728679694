/*
 * Encodes a MatchingCandidate as a one-key JSON object that nests CandidateRequest's "eq" filter
 * under the attribute name.
 */
package com.evnetra.hellobot.matching.model.request

import com.evnetra.hellobot.matching.model.MatchingCandidate
import com.evnetra.hellobot.util.parser.JsonEncodable
import org.json.JSONObject

class MatchingOptionRequest(private val candidate : MatchingCandidate) : JsonEncodable {

    override fun encode(): JSONObject {
        val map : HashMap<String, JSONObject> = hashMapOf()
        // Example: attributeName "a" with value "v" gives {"a":{"eq":["v"]}}.
        map[candidate.attributeName] = CandidateRequest(candidate.value).encode()
        return JSONObject(map as Map<*, *>?)
    }
}
