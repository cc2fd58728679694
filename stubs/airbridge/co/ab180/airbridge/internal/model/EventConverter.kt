/* Stand-in for the Airbridge SDK internals missing from the in-tree copy (io.airbridge, not served here): records and sends nothing. */
package co.ab180.airbridge.internal.model

import co.ab180.airbridge.event.Event

internal object EventConverter {
    fun convert(event: Event): Map<String, Any?> = mapOf(
        "category" to event.category,
        "action" to event.action,
        "label" to event.label,
        "value" to event.value,
        "customAttributes" to event.customAttributes,
        "semanticAttributes" to event.semanticAttributes,
    )
}
