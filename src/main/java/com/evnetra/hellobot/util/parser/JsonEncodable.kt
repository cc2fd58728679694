/*
 * JsonEncoder turns the returned object into text or collects several into an array.
 */
package com.evnetra.hellobot.util.parser

import org.json.JSONObject

/**
 * A model that writes itself back into the JSON shape its decode reads.
 */
interface JsonEncodable {
    fun encode(): JSONObject
}
