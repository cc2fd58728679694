/*
 * Holds a single always-trackable click event with a fixed label and no properties, so toJson
 * returns a new empty JSONObject on every call.
 */
package analytics2

import org.json.JSONObject

sealed class AnonymousProfileEvent : TrackableEvent {
    object AnonymousProfileClick : AnonymousProfileEvent()

    override fun isTrackable(): Boolean {
        return when (this) {
            AnonymousProfileClick -> true
        }
    }

    override fun getLabel(): String {
        return when (this) {
            AnonymousProfileClick -> "익명 프로필 클릭"
        }
    }

    override fun toJson(): JSONObject {
        return JSONObject()
    }
}
