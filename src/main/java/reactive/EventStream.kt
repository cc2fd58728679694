package reactive

import io.reactivex.Observable

/**
 * A stream of values that subscribers follow; it never completes. Values are pushed through an
 * EventSubject.
 */
abstract class EventStream<T : Any> : Observable<T>()
