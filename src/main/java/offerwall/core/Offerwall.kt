/*
 * Each property reads through to the shared SDK object on every access, so nothing is cached here
 * and later changes show up at once.
 */
package offerwall.core

import vellezo.core.Vellezo

/**
 * The SDK state the offerwall's API clients read when they build a request: Vellezo's ad info
 * params, its view tracker and the server environment Vellezo.setServerMode picked.
 */
internal object Offerwall {
    val params get() = Vellezo.params
    val viewTracker get() = Vellezo.viewTracker
    val environment get() = Vellezo.environment
}
