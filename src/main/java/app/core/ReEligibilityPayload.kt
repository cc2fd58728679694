/*
 * Holds a re-eligibility integer and serializes it under the re_eligibility key.
 */
package app.core

import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import org.json.JSONException
import org.json.JSONObject

class ReEligibilityPayload(
    val reEligibility: Int,
) : JsonPutSerializable {
    /**
     * A missing or unconvertible key yields -1, so {} gives a reEligibility of -1.
     */
    constructor(json: JSONObject) : this(
        reEligibility = json.optInt("re_eligibility", -1),
    )

    override fun forJsonPut(): JSONObject? {
        // On a JSONException the error is logged and null is returned instead of a partial object.
        try {
            return JSONObject()
                .put("re_eligibility", reEligibility)
        } catch (e: JSONException) {
            brazelog(BrazeLogger.Priority.E, e) { ReEligibilityJsonErrorLog() }
            return null
        }
    }
}
