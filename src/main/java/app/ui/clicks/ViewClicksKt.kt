/*
 * Wraps the receiver view in a ViewClickObservable emitting on each click.
 */
package app.ui.clicks

import android.view.View
import io.reactivex.Observable

fun View.clicks(): Observable<Unit> = ViewClickObservable(this)
