/*
 * Logs a feed displayed event through the user dependency manager's sdk manager.
 */
package app.core

import com.braze.Braze

class FeedDisplayedEvent(
    private val braze: Braze,
) : Function0<Unit> {
    override fun invoke() {
        val event = InternalEvent.createSafely(FeedDisplayedEventData())
        // createSafely may return null, and then nothing is logged.
        if (event != null) {
            (braze.udm as UserDependencyManager).sdkManager.logEvent(event)
        }
    }
}
