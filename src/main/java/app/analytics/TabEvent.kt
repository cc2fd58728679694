/*
 * Holds a single analytics event that records a tab name.
 */
package app.analytics

import android.os.Bundle

sealed class TabEvent : AnalyticsEvent {

    override val isEnabled = true

    /**
     * Every subclass reports the same name, "initial_tab".
     */
    override val name = "initial_tab"

    override val parameters: Bundle
        get() {
            return when (this) {
                is TabChangeEvent -> Bundle().apply { putString("tab", this@TabEvent.tabName) }
            }
        }

    class TabChangeEvent(val tabName: String) : TabEvent()
}
