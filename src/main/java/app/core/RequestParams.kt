package app.core

/**
 * Endpoint metadata and trigger id that a data flush request is queued with.
 */
class RequestParams(
    val endpointMetadata: Long,
    val triggerId: Long,
)
