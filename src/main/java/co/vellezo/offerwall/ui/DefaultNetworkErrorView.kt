/*
 * Inflates the default network-error layout into this frame and routes taps on its retry button to
 * an OnRetryListener.
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import vellezo.core.Vellezo
import vellezo.core.OfferwallDefaults

class DefaultNetworkErrorView(context: Context) : BaseErrorView(context) {
    private val views = mutableMapOf<Int, View>()

    init {
        val view = LayoutInflater.from(getContext())
            .inflate(OfferwallDefaults.default_network_error_view, null)
        Vellezo.currentOrNull
            ?.legacyFilter
        addView(view)

    }

    /**
     * Found views are cached by id after the first hierarchy search; misses are not cached.
     */
    fun findCachedView(matchId: Int): View? = views[matchId] ?: findViewById<View>(matchId)
        ?.also {
            views[matchId] = it
        }

    override fun setOnRetryListener(onRetryListener: OnRetryListener) {
        (findCachedView(vellezo.id.retry_button) as ImageButton).setOnClickListener {
            onRetryClicked(onRetryListener, it)
        }
    }

    private fun onRetryClicked(onRetryListener: OnRetryListener, view: View) {
        onRetryListener.onRetry()
    }
}
