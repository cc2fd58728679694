/*
 * Defines purchase-flow analytics events, with the name and parameters chosen by matching the
 * sealed subtype; every event is enabled.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

sealed class PurchaseEvent : AnalyticsEvent {

    override val isEnabled: Boolean = true

    override val name: String
        get() = when (this) {
            is PurchaseRequestFailureEvent -> "purchase_after_request_failure"
            // Singleton objects are matched by equality, without is.
            PurchaseRequestSuccessEvent -> "purchase_after_request_success"
            PurchaseTouchCoinAnswerEvent -> "purchase_after_touch_coin_answer"
            is PurchaseFinishEvent -> "purchase_finish_transaction"
            ViewChatroomToStoreEvent -> "view_chatroom_to_store"
        }

    /**
     * Only failure and finish events carry parameters, and a null code or message is stored as a
     * null entry. All other events get an empty Bundle.
     */
    override val parameters: Bundle
        get() = when (this) {
            is PurchaseRequestFailureEvent -> bundleOf(
                "code" to code,
                "message" to message
            )
            is PurchaseFinishEvent -> bundleOf(
                "completed" to completed
            )
            else -> bundleOf()
        }

    class PurchaseRequestFailureEvent(val code: String?, val message: String?) : PurchaseEvent()
    object PurchaseRequestSuccessEvent : PurchaseEvent()
    object PurchaseTouchCoinAnswerEvent : PurchaseEvent()
    class PurchaseFinishEvent(val completed: Boolean) : PurchaseEvent()
    object ViewChatroomToStoreEvent : PurchaseEvent()
}
