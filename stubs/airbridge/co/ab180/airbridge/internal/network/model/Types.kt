/* Stand-in for the Airbridge SDK internals missing from the in-tree copy (io.airbridge, not served here): records and sends nothing. */
package co.ab180.airbridge.internal.network.model

enum class EventCategoryType { UNDEFINED, STANDARD, CUSTOM }

enum class EventOrigin { USER, SDK }
