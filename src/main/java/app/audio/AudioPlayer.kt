/*
 * Plays audio from a URL through one reused MediaPlayer, taking the file from a cached database
 * record or downloading it and recording it first. play pushes the URL into a subject. The init
 * pipeline resets the player, looks up the cache state on the database scheduler, splits into a
 * cache-hit branch and a download branch, merges them onto the main thread and prepares the player
 * asynchronously. Positions are saved per URL and session so stop, pause and start can resume, and
 * while playing a 100 ms ticker reports progress to the listener.
 */
package app.audio

import android.media.MediaPlayer
import app.chatlog.ChatLogDatabase
import app.chatroom.repository.NameResolver
import app.common.util.subscribeObservable
import com.evnetra.hellobot.chatroom.model.AudioFile
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.TimeUnit
import network.FileDownloader

class AudioPlayer constructor(
    private val api: NameResolver,
    db: ChatLogDatabase,
    cacheDirectoryLoader: FileDownloader.CacheDirProvider
) : PlayerControl {

    /**
     * setupPlayer is applied here and again after every reset in the URL pipeline.
     */
    private val player =
        MediaPlayer().apply { setupPlayer(this) }
    private val urlSubject = PublishSubject.create<String>()
    private var currentUrl: String? = null
    /**
     * Keys are the URL with the session id appended as text, so "a.mp3" in session 7 becomes
     * "a.mp37". Values are milliseconds.
     */
    private val savedPositions = mutableMapOf<String, Int>()
    private var listener: PlayerListener? = null
    private var looping = false
    private var prepared = false
    private var disposable: Disposable? = null
    private var sessionId: Long = 0

    private val playbackSubscription: Disposable

    init {
        val url = urlSubject.hide()
            .doOnNext {
                currentUrl = it
                player.reset()
                setupPlayer(player)
                player.isLooping = looping
                prepared = false
            }.observeOn(db.ioScheduler())
            .map {
                Pair(
                    it,
                    db.cacheState(it)
                )
            }

        // Cache hit: a record exists and its file is still on disk.
        val fromCache = url
            .filter { it.second != null }
            .map { db.lookup(it.second!!) }
            .filter { it.path?.let { path -> File(path).exists() } ?: false }

        // Download when there is no record, when the record has no path, or when its file is gone.
        val download = url
            .filter { it.second?.path?.let { path -> !File(path).exists() } ?: true }
            .map { it.first }
            .observeOn(Schedulers.io())
            .map { url ->
                val file = FileDownloader.downloadFile(
                    url,
                    cacheDirectoryLoader.cacheDir,
                    "audio_${System.currentTimeMillis()}"
                )
                // A null downloaded file gives a null path, which the next filter drops. Only
                // successful downloads are saved to the database.
                AudioFile(
                    audioUrl = url,
                    path = file?.absolutePath
                )
            }
            .filter { it.path != null }
            .observeOn(db.ioScheduler())
            .doOnNext { db.save(it) }

        playbackSubscription = Observable.merge(fromCache, download)
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservable {
                // Drops a file whose URL is no longer current because play was called again while
                // it loaded.
                if (it.audioUrl != currentUrl) return@subscribeObservable // bail out
                val file = File(it.path!!)
                val stream = FileInputStream(file)
                player.setDataSource(stream.fd)
                // Completion is reported through the prepared listener installed by setListener.
                player.prepareAsync()
            }
    }

    override fun getSavedPosition(url: String?, sessionId: Long): Int {
        if (url == null) {
            return 0
        }
        // Converts stored milliseconds to whole seconds, so 65400 becomes 65.
        return (savedPositions[url + sessionId] ?: 0) / 1000
    }

    private fun setupPlayer(player: MediaPlayer) = player.apply {
        setScreenOnWhilePlaying(true)
        // When not looping, the end of playback clears the saved position, so the next start
        // begins from zero.
        setOnCompletionListener {
            if (!player.isLooping) {
                stop(true)
            }
        }
    }

    override fun isCurrent(audioUrl: String, sessionId: Long): Boolean {
        return currentUrl == audioUrl && this.sessionId == sessionId
    }

    /**
     * Stops the progress ticker even when the player is already paused.
     */
    private fun pauseAndDispose() {
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
        if (!isPlaying) {
            return
        }
        player.pause()
    }

    private fun findCurrentUrl() {
        // Errors from api.find are ignored.
        currentUrl?.let { api.find(it).subscribe({ }, { }) }
    }

    private fun removeSavedPosition() {
        currentUrl?.let {
            savedPositions.remove(it + sessionId)
        }
    }

    private fun savePosition() {
        currentUrl?.let {
            savedPositions[it + sessionId] = player.currentPosition
        }
    }

    override fun stop(shouldRemovePosition: Boolean) {
        pauseAndDispose()
        if (shouldRemovePosition) {
            removeSavedPosition()
        } else {
            savePosition()
        }
        // The position is saved before this rewind, so start can still seek back to it.
        player.seekTo(0)
        listener?.onStop()
    }

    override fun play(
        audioUrl: String,
        sessionId: Long,
        listener: PlayerListener,
        looping: Boolean
    ) {
        // The same URL in the same session does not restart playback.
        if (this.isCurrent(audioUrl, sessionId)) {
            // Ignore
            return
        }
        // Runs before sessionId and currentUrl change, so the previous track's position is saved
        // or removed under its old key.
        stop()
        player.isLooping = looping
        this.looping = looping
        this.setListener(listener)
        this.sessionId = sessionId
        this.urlSubject.onNext(audioUrl)
    }

    private fun setListener(newListener: PlayerListener?) {
        listener = newListener
        if (newListener == null) return
        // The callback captures newListener, sets prepared, and reports the duration in whole
        // seconds.
        player.setOnPreparedListener {
            setPrepared(true)
            newListener.onPrepared(it.duration / 1000)
        }
    }

    fun setPrepared(prepared: Boolean) {
        this.prepared = prepared
    }

    override val isPrepared
        get() = prepared

    override val currentSeconds
        get() = player.currentPosition / 1000.toDouble()

    override fun pause() {
        pauseAndDispose()
        savePosition()
        listener?.onPause()
    }

    override fun getDuration() = player.duration / 1000

    override val isPlaying: Boolean
        get() = player.isPlaying

    fun release() {
        player.release()
        playbackSubscription.dispose()
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }

    override fun start() {
        if (isPlaying) {
            return
        }
        val savedPosition = savedPositions[currentUrl + sessionId] ?: 0
        // A saved position at or past the end restarts from zero. For example, 30000 on a 30000 ms
        // track gives 0.
        val seekTo = if (savedPosition >= player.duration) {
            0
        } else {
            savedPosition
        }
        player.seekTo(seekTo)
        player.start()
        listener?.onStart()
        // Keeps the existing ticker instead of starting a second one.
        if (disposable?.isDisposed == false) {
            return
        }

        disposable =
            Observable.interval(100L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .doOnNext {
                    // Position in tenths of a second. The exact match to 600 is true only on ticks
                    // that land between 60.0 and 60.099 s.
                    val timeEllapseFromLastPlayback = player.currentPosition / 100
                    // around the 60 second mark of playback
                    if (timeEllapseFromLastPlayback == 600) {
                        findCurrentUrl()
                    }
                }
                .observeOn(Schedulers.computation())
                .map {
                    // Fraction played: current seconds over the whole-second duration.
                    val progress = currentSeconds / getDuration()
                    Pair(currentSeconds.toInt(), progress)
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    listener?.onProgress(
                        it.first,
                        it.second
                    )
                }
    }

}
