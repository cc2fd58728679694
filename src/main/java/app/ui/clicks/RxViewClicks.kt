/*
 * Exposes the view's clicks() extension as a static function that Java callers can reach.
 */
package app.ui.clicks

import android.view.View
import io.reactivex.Observable

/**
 * Clicks of a view as a stream, for callers that name the view as an argument.
 */
object RxViewClicks {
    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()
}
