/*
 * Pairs with PlayerControl.play, which takes this listener; it reports readiness with the length,
 * state changes and progress ticks.
 */
package app.audio

/** Told by the player what happens to the audio it was asked to play. */
interface PlayerListener {

    /** Ready to start; [durationSeconds] is the length in whole seconds. */
    fun onPrepared(durationSeconds: Int)

    fun onStart()

    fun onPause()

    fun onStop()

    /** While playing, every tenth of a second: whole seconds played and the share played (0 to 1). */
    fun onProgress(seconds: Int, progress: Double)
}
