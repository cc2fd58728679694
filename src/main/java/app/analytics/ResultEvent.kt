/*
 * Defines result-screen analytics events, all enabled: the two singletons send no parameters, and
 * ClickCreateNewProfile sends its where value as the only parameter.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

sealed class ResultEvent : AnalyticsEvent {
    object ViewResultArchive : ResultEvent()
    object ViewAiProfileImageResult : ResultEvent()
    class ClickCreateNewProfile(val where: String) : ResultEvent()

    override val isEnabled: Boolean
        get() = true

    override val name: String
        get() = when (this) {
            // The two objects are matched by equality without is, since each has a single
            // instance.
            ViewResultArchive -> "view_result_archive"
            ViewAiProfileImageResult -> "view_ai_profile_image_result"
            is ClickCreateNewProfile -> "click_create_new_profile"
        }

    override val parameters: Bundle?
        get() = when (this) {
            is ClickCreateNewProfile -> bundleOf(
                "where" to where,
            )

            else -> null
        }
}
