/*
 * Maps the life section's main and detail screen views to always-enabled analytics events. The
 * main view has no parameters and returns a null bundle, while the detail view logs its link URL.
 */
package app.analytics

import android.os.Bundle

sealed class LifeEvent : AnalyticsEvent {
    object LifeMain : LifeEvent()
    class LifeDetail(
        val linkUrl: String
    ) : LifeEvent()


    private val enabled: Boolean = true

    override val isEnabled: Boolean get() = enabled

    override val name: String get() = when (val event = this) {
        LifeMain -> "view_life_main"
        is LifeDetail -> "view_life_detail"
    }

    override val parameters: Bundle? get() = when (val event = this) {
        LifeMain -> null
        is LifeDetail -> Bundle().apply {
            putString("link_url", event.linkUrl)
        }
    }
}
