/*
 * Each provide call builds a fresh ActivityComponentRegistry; sharing one instance is up to its
 * caller.
 */
package providers

import registry.ActivityComponentRegistry

/** App-wide binding 3: the activity component of the entry activities. */
object ExecutorProvider {
    @JvmStatic
    fun provide(): ActivityComponentRegistry = ActivityComponentRegistry()
}
