/*
 * Shows one audio message row and drives a player shared with other rows. bind copies the
 * message's url, session id, duration and looping flag into fields and fills the view model from
 * them, checking expiry and asking the shared player whether this row is the one it is on. toggle
 * reads those same fields to start, pause or resume. The PlayerListener callbacks then keep the
 * view model up to date. setAudioPlayer must run before bind: with no player the row shows as
 * inactive and taps are ignored.
 */
package com.evnetra.hellobot.chatroom.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.audio.PlayerControl
import app.audio.PlayerListener
import app.chatroom.tarot.AudioPlayerViewModel
import app.databinding.AudioPlayerViewBinding
import resource.ResourceProvider

/**
 * An audio message's player: the audio_player_view layout bound to an AudioPlayerViewModel. Every
 * row shares one PlayerControl; a row is the player's current one while its url and session id
 * (the message's creation time) are playing, and only then receives the player's callbacks.
 */
class AudioPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), PlayerListener {

    private val viewModel = AudioPlayerViewModel(ResourceProvider.builder.create(context))
    private val binding = AudioPlayerViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var audioPlayer: PlayerControl? = null
    private var audioUrl: String? = null
    /**
     * Stays 0 until bind runs. After that it is the message's createdAt, which is the key
     * isCurrent and getSavedPosition match on along with the url.
     */
    private var sessionId: Long = 0
    private var duration: Int = 0
    private var looping: Boolean = false

    init {
        binding.viewModel = viewModel
        setOnClickListener { toggle() }
        binding.closeButton.setOnClickListener { toggle() }
    }

    fun setAudioPlayer(audioPlayer: PlayerControl) {
        this.audioPlayer = audioPlayer
    }

    /**
     * Shows one audio message. expires is its lifetime in seconds after createdAt (0: never
     * expires); an expired message can no longer be played.
     */
    fun bind(audioUrl: String, createdAt: Long, expires: Long, duration: Int, isLooping: Boolean) {
        this.audioUrl = audioUrl
        this.sessionId = createdAt
        this.duration = duration
        this.looping = isLooping
        // createdAt is compared with currentTimeMillis, so it is in milliseconds, while expires is
        // in seconds. For example, createdAt 1,000,000 with expires 60 expires after 1,060,000 ms.
        val expired = expires > 0 && System.currentTimeMillis() > createdAt + expires * 1000
        viewModel.enabled.set(!expired)
        val player = audioPlayer
        val current = player != null && player.isCurrent(audioUrl, sessionId)
        viewModel.active.set(current)
        viewModel.playing.set(current && player!!.isPlaying)
        // If this row is current, elapsed is the player's live position truncated to whole
        // seconds. Otherwise it is the position saved for this url and session, or 0 when there is
        // no player.
        val elapsed = if (current) player!!.currentSeconds.toInt() else player?.getSavedPosition(audioUrl, sessionId) ?: 0
        viewModel.elapsedSeconds.set(elapsed)
        // Progress is a fraction of the duration: 30 s elapsed of 120 s gives 0.25. A zero
        // duration yields 0.0 instead of dividing by zero.
        viewModel.progress.set(if (duration > 0) elapsed.toDouble() / duration else 0.0)
    }

    /** Starts this row's audio, or pauses it while it plays. */
    private fun toggle() {
        val player = audioPlayer ?: return
        val url = audioUrl ?: return
        // A row that bind marked as expired ignores taps.
        if (!viewModel.enabled.get()) return
        when {
            // The player is on another message or on none. Marking the row active at once shows it
            // before any callback arrives, and passing this makes this row the listener.
            !player.isCurrent(url, sessionId) -> {
                viewModel.active.set(true)
                player.play(url, sessionId, this, looping)
            }
            player.isPlaying -> player.pause()
            // Paused but already prepared, so playback resumes. If the player is still preparing,
            // the tap does nothing, because onPrepared starts playback itself.
            player.isPrepared -> player.start()
        }
    }

    override fun onPrepared(durationSeconds: Int) {
        // The player's measured length replaces the duration bind received.
        this.duration = durationSeconds
        audioPlayer?.start()
    }

    override fun onStart() {
        viewModel.active.set(true)
        viewModel.playing.set(true)
    }

    override fun onPause() {
        viewModel.playing.set(false)
    }

    override fun onStop() {
        viewModel.playing.set(false)
        viewModel.active.set(false)
        // On stop the row returns to its idle look, showing zero time and an empty progress bar.
        viewModel.elapsedSeconds.set(0)
        viewModel.progress.set(0.0)
    }

    override fun onProgress(seconds: Int, progress: Double) {
        viewModel.elapsedSeconds.set(seconds)
        viewModel.progress.set(progress)
    }
}
