/* Stand-in for the Airbridge SDK internals missing from the in-tree copy (io.airbridge, not served here): records and sends nothing. */
package co.ab180.airbridge.event

import co.ab180.airbridge.internal.model.type.EventType
import co.ab180.airbridge.internal.model.type.TriggerType

enum class StandardEventCategory(val value: String) {
    SIGN_UP("airbridge.user.signup"),
    SIGN_IN("airbridge.user.signin"),
    SIGN_OUT("airbridge.user.signout"),
    HOME_VIEW("airbridge.ecommerce.home.viewed"),
    ORDER_COMPLETE("airbridge.ecommerce.order.completed"),
}

class Event(
    val category: String,
    val action: String? = null,
    val label: String? = null,
    val value: Number? = null,
    val customAttributes: Map<String, Any>? = null,
    val semanticAttributes: Map<String, Any>? = null,
) {
    constructor(
        category: StandardEventCategory,
        action: String? = null,
        label: String? = null,
        value: Number? = null,
        customAttributes: Map<String, Any>? = null,
        semanticAttributes: Map<String, Any>? = null,
    ) : this(category.value, action, label, value, customAttributes, semanticAttributes)
}

data class Seed(
    val eventType: EventType,
    val sessionId: String? = null,
    val createdTime: Long,
    val triggerType: TriggerType,
    val deeplink: String? = null,
    val referrer: String? = null,
    val isProcessingFromIAL: Boolean = false,
    val event: Map<String, Any?>? = null,
    val pushToken: String? = null,
)
