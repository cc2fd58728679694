/*
 * Fills a SignResponse from a JSONObject, wrapping the parse in the start(), error() and end()
 * calls inherited from JsonModel.
 */
package com.evnetra.hellobot.user.model.response

import com.evnetra.hellobot.user.model.Account
import com.evnetra.hellobot.util.parser.JsonModel
import org.json.JSONException
import org.json.JSONObject

class SignResponse : JsonModel("Sign Response") {


    var seq: Int = 0

    lateinit var accessToken: String

    lateinit var refreshToken: String

    lateinit var type: Account.Type

    var isSignup = false

    var isDormant = false

    override fun decode(obj: JSONObject): JsonModel? {
        start()

        try {
            seq = obj.getInt("seq")

            accessToken = obj.getString("accessToken")
            refreshToken = obj.getString("refreshToken")

            // An unrecognized type string makes decode return null without calling error() or
            // end(); fields read before it, such as the tokens, stay set.
            val type = Account.Type.getValue(obj.getString("type"))

            type ?: return null

            this.type = type

            // The JSON key is isSignUp; if it is absent, the value stays false.
            isSignup = obj.optBoolean("isSignUp", false)
            isDormant = obj.optBoolean("isDormant", false)
        } catch (e: JSONException) {
            error()

            e.printStackTrace()

            return null
        }

        end()

        return this
    }
}
