/*
 * Tracks push setting changes, deriving the JSON result and response values from the enabled flag
 * and the referral.
 */
package analytics2

import org.json.JSONObject

sealed class SettingChangeEvent : TrackableEvent {
    class PushSettingChange(
        val enabled: Boolean,
        val referral: String?,
        val type: String,
    ) : SettingChangeEvent()

    override fun isTrackable(): Boolean {
        return when (this) {
            is PushSettingChange -> true
        }
    }

    override fun getLabel(): String {
        return when (this) {
            is PushSettingChange -> "푸시 설정 변경"
        }
    }

    override fun toJson(): JSONObject {
        return JSONObject(
            buildMap {
                when (this@SettingChangeEvent) {
                    is PushSettingChange -> {
                        // For example, enabled true with referral settings gives result OK and
                        // response settings_OK. A null referral is rendered by the string template
                        // as null_OK.
                        val result = if (enabled) "OK" else "cancel"
                        put("result", result)
                        put("response", "${referral}_$result")
                        put("referral", referral)
                        put("type", type)
                    }
                }
            }
        )
    }
}
