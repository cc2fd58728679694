/*
 * A single notification, with no arguments, that the requested login has finished.
 */
package co.vellezo.offerwall

/**
 * Told when the login the offerwall asked the host app for is done.
 */
interface VellezoCallback {
    fun onComplete()
}
