/*
 * Registers a subscription with a CompositeDisposable, so disposing or clearing that composite
 * also disposes the subscription.
 */
package util

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Adds a subscription to a composite, so it is disposed with the composite's owner.
 */
object DisposableUtils {
    fun addTo(compositeDisposable: CompositeDisposable, disposable: Disposable) {
        compositeDisposable.add(disposable)
    }
}
