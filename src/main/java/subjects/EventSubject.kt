/*
 * accept pushes into a BehaviorSubject, and subscribeActual subscribes each observer to it, so
 * every subscriber first gets the latest value. The only way to get an instance is create.
 */
package subjects

import io.reactivex.Observer
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import reactive.EventStream

/**
 * An EventStream that values are pushed into with accept; a new subscriber gets the latest value
 * first, then the ones that follow. It never completes or fails.
 */
class EventSubject<T : Any> private constructor() : EventStream<T>(), Consumer<T> {

    /**
     * toSerialized lets accept be called from several threads without overlapping onNext calls.
     */
    private val subject = BehaviorSubject.create<T>().toSerialized()

    override fun accept(value: T) {
        subject.onNext(value)
    }

    override fun subscribeActual(observer: Observer<in T>) {
        subject.subscribe(observer)
    }

    companion object {
        fun <T : Any> create(): EventSubject<T> = EventSubject()
    }
}
