/* Stand-in for the Airbridge SDK internals missing from the in-tree copy (io.airbridge, not served here): records and sends nothing. */
package co.ab180.airbridge.internal.model.type

enum class EventType {
    ORGANIC_INSTALL,
    DEEPLINK_INSTALL,
    ORGANIC_OPEN,
    ORGANIC_REOPEN,
    DEEPLINK_OPEN,
    FOREGROUND,
    FOREGROUND_WITH_SESSION_EXPIRED,
    INTERNAL_PLACEMENT_DEEPLINK_MOVE,
    REGISTER_PUSH_TOKEN,
    CUSTOM_EVENT,
}

enum class TriggerType { SDK, USER }
