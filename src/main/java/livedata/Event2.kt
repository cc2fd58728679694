package livedata

/**
 * A value given once through LiveData: the same class as app.ui.lifecycle.Event, which
 * EventObserver observes, under the name some view models use.
 */
typealias Event2<T> = app.ui.lifecycle.Event<T>
