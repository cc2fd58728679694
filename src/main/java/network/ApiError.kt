/*
 * Decodes the error object of a server response into a required code and an optional message and
 * reason, within the JsonModel start/end lifecycle; if code is missing, decode calls error() and
 * returns null.
 */
package network

import com.evnetra.hellobot.util.parser.JsonModel
import com.evnetra.hellobot.util.parser.MessageParser
import org.json.JSONException
import org.json.JSONObject

class ApiError : JsonModel("Hellobot Http Error") {
    lateinit var code: String

    var message: String? = null
        private set
    var reason: String? = null
        private set

    override fun decode(obj: JSONObject): JsonModel? {
        start()
        try {
            code = obj.getString("code")
            message = MessageParser.getValue(String::class.java, obj, "message") as String?
            reason = MessageParser.getValue(String::class.java, obj, "reason") as String?
        } catch (e: JSONException) {
            error()
            e.printStackTrace()
            return null
        }

        end()
        return this
    }
}
