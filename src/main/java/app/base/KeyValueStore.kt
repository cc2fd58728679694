package app.base

import android.util.ArrayMap
import gr.m_2
import `is`.a_2
import kt.b_2

open class KeyValueStore {
    private val relay: a_2<ArrayMap<Any, Any>> = a_2.E0()

    fun observe(key: Any): m_2<b_2<Any>> {
        // Maps each emitted snapshot to a present or empty value for the key, so a missing key
        // still emits.
        return relay.r().S { hash: ArrayMap<Any, Any> ->
            hash[key]?.let { b_2.f(it) } ?: b_2.a()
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
