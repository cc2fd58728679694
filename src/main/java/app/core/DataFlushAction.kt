/*
 * When the user dependency manager's server config allows requests, asks RequestDispatcher to
 * schedule one with the manager's sdk manager, endpoint metadata and trigger id. Otherwise it only
 * logs a skip message.
 */
package app.core

import com.braze.Braze
import com.braze.support.BrazeLogger.brazelog

class DataFlushAction(private val braze: Braze) : Function0<Unit> {
    override fun invoke() {
        if ((braze.udm as UserDependencyManager).serverConfig.isRequestEnabled()) {
            // dispatchRequest checks enablement again on the sdk manager's own config.
            RequestDispatcher.dispatchRequest(
                (braze.udm as UserDependencyManager).sdkManager,
                (braze.udm as UserDependencyManager).requestParams.endpointMetadata,
                (braze.udm as UserDependencyManager).requestParams.triggerId,
            )
        } else {
            braze.brazelog { DataFlushSkipLog() }
        }
    }
}
