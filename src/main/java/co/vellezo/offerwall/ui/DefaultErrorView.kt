/*
 * Inflates the default error layout into this frame and connects its retry button to an
 * OnRetryListener.
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import vellezo.core.OfferwallDefaults

class DefaultErrorView(context: Context) : BaseErrorView(context) {
    private val views = mutableMapOf<Int, View>()

    init {
        val view = LayoutInflater.from(context)
            .inflate(OfferwallDefaults.default_error_view, null)
        addView(view)
    }

    /**
     * A hit from the hierarchy search is stored by id for later calls. A miss is not stored, so it
     * is searched again next time.
     */
    fun findCachedView(matchId: Int): View? = views[matchId] ?: findViewById<View>(matchId)
        ?.also {
            views[matchId] = it
        }

    override fun setOnRetryListener(onRetryListener: BaseErrorView.OnRetryListener) {
        (findCachedView(vellezo.id.retry_button) as ImageButton?)?.setOnClickListener {
            onRetryClicked(onRetryListener, it)
        }
    }

    private fun onRetryClicked(onRetryListener: BaseErrorView.OnRetryListener, view: View) {
        onRetryListener.onRetry()
    }
}
