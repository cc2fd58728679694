/*
 * Decodes a sale countdown: the total duration becomes whole seconds, and the remaining time
 * becomes an absolute end time on this device's clock.
 */
package com.evnetra.hellobot.heart_store.model

import android.os.Parcelable
import com.evnetra.hellobot.util.parser.JsonModel
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
class StoreTimerInfo(
    var totalTime: Int = 0,
    var endTimeMillis: Long = 0
) : JsonModel("Store Timer Info"), Parcelable {

    override fun decode(obj: JSONObject): JsonModel? {
        start()

        try {
            val totalTimeMillis = obj.getLong("totalTime")
            // Integer division truncates, so 90,500 ms becomes 90 seconds.
            totalTime = (totalTimeMillis / 1000).toInt()

            val leftTime = obj.getLong("leftTime")
            // The end time is fixed at decode time, so later readers get the time left as
            // endTimeMillis minus the current time.
            endTimeMillis = System.currentTimeMillis() + leftTime
            return this
        } catch (err: JSONException) {
            error()
            err.printStackTrace()
        }

        return null
    }
}
