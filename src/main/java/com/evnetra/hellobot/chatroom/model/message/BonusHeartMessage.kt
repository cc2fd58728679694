/*
 * Holds a bonus heart grant decoded from JSON, with an expiry timestamp that is checked against
 * the current clock and formatted for display.
 */
package com.evnetra.hellobot.chatroom.model.message

import com.evnetra.hellobot.util.parser.JsonModel
import app.common.util.DateFormatter
import org.json.JSONObject

class BonusHeartMessage : MessageData("Bonus Heart Message") {
    var quantity: Int = 0

    lateinit var criteriaOfExpire: String

    var eventName: String = ""

    var isMembershipReward: Boolean = false

    var expiredAfter: Int = 0

    var expiredAt: Long = 0

    /**
     * A zero or negative expiredAt means no expiry, so isExpired stays false. For example, with
     * expiredAt 1000 the message counts as expired once the clock passes 1000 ms.
     */
    val isExpired: Boolean
        get() = expiredAt > 0 && System.currentTimeMillis() > expiredAt

    val expiredDataString: String
        get() = DateFormatter.format(expiredAt, EXPIRED_DATE_FORMAT)

    override fun decode(obj: JSONObject): JsonModel? {
        super.decode(obj)?.let {
            start()

            try {
                quantity = obj.getInt("quantity")
                criteriaOfExpire = obj.getString("criteriaOfExpire")
                eventName = obj.getString("eventName")
                isMembershipReward = obj.optBoolean("isMembershipReward", false)
                expiredAfter = obj.optInt("expireAfter")
                // expiredAt defaults to 0 when the key is absent, which isExpired treats as never
                // expiring.
                expiredAt = obj.optLong("expiredAt",0)
                end()
            } catch (e: Exception) {
                error()
                e.printStackTrace()
                return null
            }

            return this
        }

        return null
    }

    companion object {
        const val EXPIRED_DATE_FORMAT = "yyyy.MM.dd HH:mm:ss"
    }
}
