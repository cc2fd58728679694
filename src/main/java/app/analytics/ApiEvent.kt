/*
 * Defines API analytics events. Each subclass maps to a fixed event name and a Bundle of
 * parameters, and ApiRetryEvent reports an API name together with its retry count.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

sealed class ApiEvent : AnalyticsEvent {

    // ApiEvent는 기본적으로 Tracking한다.
    override val isEnabled: Boolean = true

    override val name: String
        get() = when (this) {
            is ApiRetryEvent -> "api_retry_count"
        }

    override val parameters: Bundle
        get() = when (this) {
            is ApiRetryEvent -> bundleOf(
                "api_name" to apiName,
                "retry_count" to retryCount
            )
        }

    class ApiRetryEvent(
        val apiName: String,
        val retryCount: Int
    ) : ApiEvent()
}
