package app.core

import kotlin.coroutines.CoroutineContext

/**
 * A request waiting in the SdkManager queue; attempt counts the tries made so far.
 */
class ScheduledRequest(
    val serverConfig: ServerConfig,
    val baseUrl: String,
    val endpointMetadata: Long,
    val triggerId: Long,
    val dispatchContext: CoroutineContext,
    val attempt: Int,
)
