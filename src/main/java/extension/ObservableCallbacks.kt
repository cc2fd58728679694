/*
 * Subscribes an Observable through a builder block that sets the item handler on an
 * ObservableCallbacks instance, then passes that handler to subscribe.
 */
package extension

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** The callbacks of a subscription made with subscribeWithCallbacks, set in its block. */
class ObservableCallbacks<T> {
    /**
     * Defaults to ignoring items, so a block that never calls onNext still subscribes; a second
     * onNext call replaces the first.
     */
    internal var next: (T) -> Unit = {}

    fun onNext(block: (T) -> Unit) {
        next = block
    }
}

/** Subscribes with the callbacks the block sets, e.g. `subscribeWithCallbacks { onNext { ... } }`. */
fun <T : Any> Observable<T>.subscribeWithCallbacks(block: ObservableCallbacks<T>.() -> Unit): Disposable {
    val callbacks = ObservableCallbacks<T>().apply(block)
    // An error ends the subscription quietly instead of reaching the global handler.
    return subscribe(callbacks.next) { }
}
