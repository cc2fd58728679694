/*
 * Thin entry points over JsonEncodable.encode. encode gives one model as compact JSON text.
 * encodeList goes through combine, which encodes each model in list order; an empty list gives [].
 */
package com.evnetra.hellobot.util.parser

import org.json.JSONArray

/**
 * Writes JsonEncodable models as JSON text or arrays.
 */
object JsonEncoder {

    @JvmStatic
    fun encode(model: JsonEncodable): String = model.encode().toString()

    @JvmStatic
    fun encodeList(models: List<JsonEncodable>): JSONArray = models.combine()
}

/**
 * The models' encoded objects, in order, as one JSONArray.
 */
fun List<JsonEncodable>.combine(): JSONArray {
    val array = JSONArray()
    forEach { array.put(it.encode()) }
    return array
}
