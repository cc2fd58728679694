/*
 * A quick-reply input message holds a list of reply buttons under the "replies" JSON key. Its
 * value is the type's value string, and getMessageValue shows a string resource when one is set.
 */
package com.evnetra.hellobot.chatroom.model.message

import android.content.Context
import com.evnetra.hellobot.chatroom.model.ButtonData
import com.evnetra.hellobot.util.parser.JsonEncoder
import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.MessageParser
import org.json.JSONException
import org.json.JSONObject

class QuickReplyMessage : InputMessageData {

    /**
     * The list starts empty and only decode replaces it.
     */
    var replies = ArrayList<ButtonData>()
        private set

    constructor() : super("Quick reply Message")

    override val value: String
        get() = type.value

    override fun getMessageValue(context: Context): String {
        // A valueResId above zero means a resource is set; zero or a negative id falls back to
        // value.
        if (valueResId > 0) { return context.getString(valueResId) }
        return value
    }

    override fun decode(obj: JSONObject): JsonModel? {
        super.decode(obj)
        try {
            replies = MessageParser.parseList<ButtonData> (obj.optString("replies"))
            end()
            return this
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            return null
        }
    }

    override fun encode(): JSONObject{
        val jobj = super.encode()
        try {
            jobj.put("replies", JsonEncoder.encodeList(replies))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jobj
    }
}
