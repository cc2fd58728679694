/*
 * Returning true reports that the forwarded tap was handled.
 */
package clickable

/**
 * Takes a tap on a view that hands its taps on; true when the tap was handled there.
 */
interface Clickable {
    fun onClick(): Boolean
}
