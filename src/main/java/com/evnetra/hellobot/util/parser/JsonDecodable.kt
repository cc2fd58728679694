/*
 * Implementers fill the receiver itself and return it, so callers such as JsonParser use a null
 * return as their failure check.
 */
package com.evnetra.hellobot.util.parser

import org.json.JSONObject

/**
 * A model that fills itself from a JSONObject; decode returns null when the object does not hold
 * what the model needs.
 */
interface JsonDecodable {
    fun decode(obj: JSONObject): JsonDecodable?
}
