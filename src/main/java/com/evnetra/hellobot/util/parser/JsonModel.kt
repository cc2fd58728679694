/*
 * Gives hand-written decoders a shared log trail tagged with the model's name. Subclasses call
 * start before reading, end after success and error in their catch, as HellobotNotification does.
 * The tag is @Transient, so serializers that honor transient fields skip it.
 */
package com.evnetra.hellobot.util.parser

import android.util.Log
import org.json.JSONObject

/**
 * Base of the models decoded by hand from org.json objects. The tag names the model in the
 * decoding log.
 */
abstract class JsonModel(@Transient private val tag: String) : JsonDecodable {

    protected fun start() {
        Log.i(tag, "decoding start")
    }

    protected fun end() {
        Log.i(tag, "decoding end")
    }

    protected fun error() {
        Log.e(tag, "decoding error")
    }

    /**
     * Returns this model filled from obj, or null when obj lacks a required value.
     */
    abstract override fun decode(obj: JSONObject): JsonModel?
}
