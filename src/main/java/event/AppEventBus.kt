/*
 * A single PublishSubject carries every event. Observers filter by class and receive only the
 * events posted after they subscribe.
 */
package event

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app-wide event bus: screens post events, others observe the events of one class.
 */
object AppEventBus {
    /**
     * toSerialized lets post be called from several threads at once without breaking the stream's
     * rule of one call at a time.
     */
    private val bus = PublishSubject.create<Any>().toSerialized()

    @JvmStatic
    fun post(event: Any) {
        bus.onNext(event)
    }

    /**
     * publish, listen and ofType are aliases of post and observe.
     */
    @JvmStatic
    fun publish(event: Any) = post(event)

    @JvmStatic
    fun <T : Any> observe(type: Class<T>): Observable<T> = bus.ofType(type)

    @JvmStatic
    fun <T : Any> listen(type: Class<T>): Observable<T> = observe(type)

    @JvmStatic
    fun <T : Any> ofType(type: Class<T>): Observable<T> = observe(type)
}
