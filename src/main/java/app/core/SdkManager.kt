package app.core

import com.braze.configuration.BrazeConfigurationProvider
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.CoroutineContext

/**
 * Holds the queued requests and logged events of one user; the dispatcher takes them from here.
 */
class SdkManager(
    val serverConfig: ServerConfig,
    val configurationProvider: BrazeConfigurationProvider,
    val dispatchContext: CoroutineContext,
) : RequestDispatcher {
    val requests = ConcurrentLinkedQueue<ScheduledRequest>()
    val events = ConcurrentLinkedQueue<InternalEvent>()

    fun addRequest(request: ScheduledRequest) {
        requests.add(request)
    }

    fun logEvent(event: InternalEvent) {
        events.add(event)
    }
}
