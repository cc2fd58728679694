/*
 * Keeps a map in a BehaviorSubject and lets callers watch single keys as Optional values; each
 * write emits a whole new map.
 */
package app.base

import android.util.ArrayMap
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Optional

open class KeyValueStore {
    private val relay: BehaviorSubject<ArrayMap<Any, Any>> = BehaviorSubject.create()

    fun observe(key: Any): Observable<Optional<Any>> {
        // Nothing is emitted before the first write; a missing key maps to Optional.empty.
        return relay.distinctUntilChanged().map { hash: ArrayMap<Any, Any> ->
            hash[key]?.let { Optional.of(it) } ?: Optional.empty()
        }
    }

    fun setData(data: ArrayMap<Any, Any>) {
        relay.onNext(data)
    }

    /** Replaces every stored entry with those of data. */
    fun update(data: Map<out Any, Any>) {
        relay.onNext(ArrayMap<Any, Any>().apply { putAll(data) })
    }

    fun put(key: Any, value: Any) {
        val data = ArrayMap<Any, Any>()
        // Copies the current map first so earlier entries survive and the map already emitted is
        // left unchanged.
        relay.getValue()?.let { data.putAll(it) }
        data[key] = value
        relay.onNext(data)
    }
}
