/*
 * Queues a ScheduledRequest on an SdkManager unless its server config disables requests. The
 * request is built from that config, the base request url, the dispatch context, and the caller's
 * endpoint metadata and trigger id.
 */
package app.core

import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog

interface RequestDispatcher {
    companion object {
        @JvmStatic
        fun dispatchRequest(
            dispatcher: RequestDispatcher,
            endpointMetadata: Long,
            triggerId: Long,
        ) {
            // Any dispatcher that is not an SdkManager makes this cast throw a ClassCastException.
            val owner = dispatcher as SdkManager
            // When requests are disabled, a warning is logged and nothing is queued.
            if (!owner.serverConfig.isRequestEnabled()) {
                owner.brazelog(BrazeLogger.Priority.W) { DispatchDisabledLog() }
                return
            }
            owner.addRequest(
                ScheduledRequest(
                    owner.serverConfig,
                    owner.configurationProvider.baseUrlForRequests,
                    endpointMetadata,
                    triggerId,
                    owner.dispatchContext,
                    0,
                ),
            )
        }
    }
}
