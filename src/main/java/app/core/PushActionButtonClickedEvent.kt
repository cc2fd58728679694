package app.core

import org.json.JSONObject

/**
 * Internal event for a push action button click; the action id sets isNoAction.
 */
class PushActionButtonClickedEvent(
    pushActionButtonClickedEventJson: JSONObject,
    actionId: String,
) : InternalEvent(EventType.PUSH_ACTION_BUTTON_CLICKED, pushActionButtonClickedEventJson) {
    /**
     * An event counts as a "no action" click when its actionId is "ab_none".
     */
    val isNoAction: Boolean = actionId == "ab_none"

    companion object {
        /**
         * Version constant for this event type.
         */
        const val VERSION = 0
    }
}
