package app.base

import android.util.ArrayMap
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Optional

open class KeyValueStore {
    private val relay: BehaviorSubject<ArrayMap<Any, Any>> = BehaviorSubject.E0()

    fun observe(key: Any): Observable<Optional<Any>> {
        // Maps each emitted snapshot to a present or empty value for the key, so a missing key
        // still emits.
        return relay.r().S { hash: ArrayMap<Any, Any> ->
            hash[key]?.let { Optional.f(it) } ?: Optional.a()
        }
    }

    fun setData(data: ArrayMap<Any, Any>) {
        relay.b(data)
    }

    /**
     * Copies the latest snapshot into a new map before adding, so earlier emitted maps are never
     * mutated.
     */
    fun put(key: Any, value: Any) {
        val data = ArrayMap<Any, Any>()
        relay.G0()?.let { data.putAll(it) }
        data[key] = value
        relay.b(data)
    }
}
