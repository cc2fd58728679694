package app.ui.clicks

import android.view.View
import app.mainthread.MainThreadChecker
import gr.m_2
import gr.r_2
import hr.a_2

class ViewClickObservable(
    private val view: View,
) : m_2<Unit>() {
    override fun k0(observer: r_2<in Unit>) {
        // Subscribing off the main thread is rejected here, before any listener is attached to the
        // view.
        if (!MainThreadChecker.assertMainThread(observer)) return
        val listener = ClickListener(view, observer)
        // The listener is handed to the observer first so disposal can detach it from the view.
        observer.a(listener)
        view.setOnClickListener(listener)
    }

    private class ClickListener(
        private val view: View,
        private val observer: r_2<in Unit>,
    ) : a_2(), View.OnClickListener {
        /**
         * Disposal clears the view's click listener, which also removes any listener set later by
         * other code.
         */
        override fun a() {
            view.setOnClickListener(null)
        }

        override fun onClick(v: View) {
            // Clicks arriving after disposal are dropped.
            if (!e()) {
                observer.b(Unit)
            }
        }
    }
}
