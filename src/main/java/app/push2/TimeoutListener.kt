/*
 * A single no-argument callback; the caller knows which countdown ended.
 */
package app.push2

/** Told when a countdown (a matching search, a timed store product) runs out. */
interface TimeoutListener {
    fun onTimeout()
}
