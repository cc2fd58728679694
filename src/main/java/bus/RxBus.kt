/*
 * Forwards both calls straight to AppEventBus, so posts and listeners here share that one bus.
 */
package bus

import event.AppEventBus
import io.reactivex.Observable

/**
 * The app-wide event bus, as the store and connect screens name it.
 */
object RxBus {
    @JvmStatic
    fun post(event: Any) = AppEventBus.post(event)

    @JvmStatic
    fun <T : Any> listen(type: Class<T>): Observable<T> = AppEventBus.listen(type)
}
