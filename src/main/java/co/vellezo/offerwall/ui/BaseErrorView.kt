/*
 * Abstract frame layout for error screens; subclasses wire a retry callback, and hide() takes the
 * view out of layout.
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.widget.FrameLayout

abstract class BaseErrorView(context: Context) : FrameLayout(context) {

    abstract fun setOnRetryListener(onRetryListener: OnRetryListener)

    fun hide() {
        visibility = GONE
    }

    interface OnRetryListener {
        fun onRetry()
    }
}
