/*
 * Adds a required url string to MessageData, decoded and encoded the same way as the email
 * message. A missing key makes decode call error and return null.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

/**
 * A chatbot message that shows a web address; the text shown is the address itself.
 */
class UrlMessageData : MessageData("Url Message") {

    lateinit var url: String

    override val value: String?
        get() = url

    /** "url" is required: without it the message is dropped (null). */
    override fun decode(obj: JSONObject): JsonModel? {
        super.decode(obj) ?: return null
        return try {
            url = obj.getString("url")
            end()
            this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            null
        }
    }

    override fun encode(): JSONObject {
        val json = super.encode()
        try {
            // url must be assigned before this runs; an unassigned lateinit throws
            // UninitializedPropertyAccessException, which the JSONException catch does not cover.
            json.put("url", url)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }
}
