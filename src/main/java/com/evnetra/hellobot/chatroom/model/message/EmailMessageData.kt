/*
 * Adds a required email string to MessageData. decode runs the base decode first, then either sets
 * the field and calls end, or calls error and returns null on a JSONException. encode adds the
 * field to the base JSON.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

/**
 * A chatbot message that shows an e-mail address; the text shown is the address itself.
 */
class EmailMessageData : MessageData("Email Message") {

    lateinit var email: String

    override val value: String?
        get() = email

    /** "email" is required: without it the message is dropped (null). */
    override fun decode(obj: JSONObject): JsonModel? {
        super.decode(obj) ?: return null
        return try {
            email = obj.getString("email")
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
            // email must be assigned before this runs; an unassigned lateinit throws
            // UninitializedPropertyAccessException, which is not a JSONException.
            json.put("email", email)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }
}
