/*
 * Turns a view's clicks into an Observable that emits Unit per click and clears the view's click
 * listener on dispose.
 */
package app.ui.clicks

import android.view.View
import app.mainthread.MainThreadChecker
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class ViewClickObservable(
    private val view: View,
) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        // When this check fails, subscription stops here and no listener is set.
        if (!MainThreadChecker.assertMainThread(observer)) return
        val listener = ClickListener(view, observer)
        observer.onSubscribe(listener)
        // This replaces any other click listener, so only the newest subscriber receives clicks.
        view.setOnClickListener(listener)
    }

    private class ClickListener(
        private val view: View,
        private val observer: Observer<in Unit>,
    ) : MainThreadDisposable(), View.OnClickListener {
        override fun onDispose() {
            view.setOnClickListener(null)
        }

        override fun onClick(v: View) {
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }
    }
}
