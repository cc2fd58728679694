/*
 * Takes ScheduledRequests and InternalEvents into two private ConcurrentLinkedQueues, so
 * addRequest and logEvent need no lock and may be called from several threads at once. Each add
 * appends at the tail, keeping arrival order, and neither queue has a size bound.
 */
package app.core

import com.braze.configuration.BrazeConfigurationProvider
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.CoroutineContext

/**
 * Keeps the requests queued and the events logged for one user, in memory; nothing sends them on.
 */
class SdkManager(
    val serverConfig: ServerConfig,
    val configurationProvider: BrazeConfigurationProvider,
    val dispatchContext: CoroutineContext,
) : RequestDispatcher {
    private val requests = ConcurrentLinkedQueue<ScheduledRequest>()
    private val events = ConcurrentLinkedQueue<InternalEvent>()

    fun addRequest(request: ScheduledRequest) {
        requests.add(request)
    }

    fun logEvent(event: InternalEvent) {
        events.add(event)
    }
}
