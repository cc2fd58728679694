/*
 * A single callback with no arguments, called by whatever plays the animation once it ends.
 */
package payback

/** Told when the heart payback animation has finished playing. */
interface PaybackListener {
    fun onPaybackFinished()
}
