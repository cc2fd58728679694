/*
 * Audio is keyed by URL plus session id: isCurrent, getSavedPosition and play all take both, so
 * the same URL in two sessions is tracked separately.
 */
package app.audio

/** The one audio player the chat's audio messages share. */
interface PlayerControl {

    /**
     * Position and length come in two units: currentSeconds is fractional, while getDuration and
     * getSavedPosition give whole seconds.
     */
    val isPrepared: Boolean

    val isPlaying: Boolean

    /** Seconds played of the current audio. */
    val currentSeconds: Double

    /** Length of the current audio in whole seconds. */
    fun getDuration(): Int

    /** Where the audio at [url] stopped in this session, in whole seconds; 0 if never played. */
    fun getSavedPosition(url: String?, sessionId: Long): Int

    /** Whether the player holds the audio at [audioUrl] for this session. */
    fun isCurrent(audioUrl: String, sessionId: Long): Boolean

    /** Loads the audio at [audioUrl] and tells [listener] when it can start. */
    fun play(audioUrl: String, sessionId: Long, listener: PlayerListener, looping: Boolean)

    fun start()

    fun pause()

    /** Stops and rewinds; the position is kept for a later start unless [shouldRemovePosition]. */
    fun stop(shouldRemovePosition: Boolean = false)
}
