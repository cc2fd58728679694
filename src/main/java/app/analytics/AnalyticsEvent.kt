/*
 * Contract for Bundle-based events; name and parameters may be null, and isEnabled defaults to
 * true.
 */
package app.analytics

import android.os.Bundle

/**
 * An analytics event: its name and parameters. An event that is not enabled is not sent.
 */
interface AnalyticsEvent {
    val name: String?
    val parameters: Bundle?
    val isEnabled: Boolean
        get() = true
}
