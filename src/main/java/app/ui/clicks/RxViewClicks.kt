package app.ui.clicks

import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/** Clicks on a view as an RxJava 2 stream (RxBinding), for throttled click handling. */
object RxViewClicks {
    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()
}
