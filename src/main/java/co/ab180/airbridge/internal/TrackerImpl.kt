/*
 * Turns app lifecycle states into tracking events and hands them to the event dispatcher. Once
 * tracking starts, a lifecycle observer is registered and LifecycleEvents are collected. Each
 * state goes to a handler that updates the session through the session processor, picks an event
 * type and builds a Seed, which trackEventAsync dispatches on its own runner. The atomic flags
 * started, closed and suspendedInBackground decide whether public track calls and buffered
 * dispatch on foreground take effect. Deferred deeplinks found on an organic install may be opened
 * on the main thread, and app listeners in the config are told about them.
 */
package co.ab180.airbridge.internal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.event.Event
import co.ab180.airbridge.event.Seed
import co.ab180.airbridge.internal.model.EventConverter
import co.ab180.airbridge.internal.model.type.EventType
import co.ab180.airbridge.internal.model.type.TriggerType
import co.ab180.airbridge.internal.deeplink.DeeplinkDataStore
import co.ab180.airbridge.internal.util.DeeplinkUtil
import co.ab180.airbridge.internal.coroutine.TrackerRunner
import co.ab180.dependencies.org.koin.java.KoinJavaComponent.inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts as the public Tracker and as the lifecycle observer's listener, so onForeground and
 * onDeeplinkMoved are called back from that observer.
 */
internal class TrackerImpl : Tracker, LifecycleObserver.Listener {
    /**
     * Each dependency is resolved lazily through Koin on first access, not at construction.
     */
    private val context: Context by inject(Context::class.java)
    private val config: AirbridgeConfig by inject(AirbridgeConfig::class.java)
    private val sessionProcessor: SessionProcessor by inject(SessionProcessor::class.java)
    private val eventDispatcher: EventDispatcher by inject(EventDispatcher::class.java)
    private val deeplinkData: DeeplinkDataStore by inject(DeeplinkDataStore::class.java)

    /**
     * Every event dispatch is launched on this runner, so lifecycle handlers never wait for a
     * dispatch to finish.
     */
    private val trackerRunner = TrackerRunner("tracker-runner")
    private val lifecycleObserver = LifecycleObserver()

    private val closed = AtomicBoolean(false)
    private val started = AtomicBoolean(false)
    /**
     * Starts true, so onForeground does nothing until a launch or foreground state clears it.
     */
    private val suspendedInBackground = AtomicBoolean(true)

    /**
     * Read once from config at construction and changeable later through
     * setTrackInSessionLifeCycleEnabled; when false, reopen and plain foreground states dispatch
     * buffered events instead of sending their own event.
     */
    private var trackInSessionLifeCycleEnabled: Boolean = config.isTrackInSessionLifeCycleEventEnabled

    /**
     * With background transmission enabled, dispatch stays unsuspended; otherwise the queue is
     * flushed first and then suspended. In both cases the session processor records the background
     * time.
     */
    private suspend fun sendBackgroundEvents(time: Long) {
        if (config.isTransmitEventOnBackgroundEnabled) {
            suspendedInBackground.set(false)
        } else {
            eventDispatcher.flush()
            suspendedInBackground.set(true)
        }

        sessionProcessor.sendBackground(time)
    }

    private suspend fun processAppInstalledEvent(
        eventType: EventType,
        createdTime: Long,
        deeplink: String?,
        referrer: String?
    ) {
        // Only ORGANIC_INSTALL can change here, becoming DEEPLINK_INSTALL when a deferred deeplink
        // is fetched.
        var resolvedEventType: EventType = eventType
        val data: String?

        if (eventType == EventType.ORGANIC_INSTALL) {
            // A null or empty result keeps the organic install, and that same value becomes the
            // seed's deeplink instead of the launch deeplink.
            data = sessionProcessor.fetchDeferredDeeplink()
            if (!data.isNullOrEmpty()) {
                resolvedEventType = EventType.DEEPLINK_INSTALL
                processDeferredDeeplinkData(data)
            }
        } else {
            data = deeplink
        }

        val seed = Seed(
            eventType = resolvedEventType,
            sessionId = sessionProcessor.sessionId(),
            createdTime = createdTime,
            triggerType = TriggerType.SDK,
            deeplink = data,
            referrer = referrer,
            isProcessingFromIAL = true
        )
        trackEventAsync(seed)
    }

    /**
     * Runs on the main dispatcher because it calls the app's listener and may start an activity.
     * The listener sees the resolved URI, but the Intent uses the raw deeplink; with no listener
     * set, the link is launched.
     */
    private fun processDeferredDeeplinkData(deeplink: String) = GlobalScope.launch(Dispatchers.Main) {
        val shouldLaunchReceivedDeferredDeeplink: Boolean = config
            .onDeferredDeeplinkReceiveListener
            ?.shouldLaunchReceivedDeferredDeeplink(Uri.parse(deeplinkData.resolve(deeplink)))
            ?: true

        if (shouldLaunchReceivedDeferredDeeplink) {
            try {
                val uri = Uri.parse(deeplink)
                Intent(Intent.ACTION_VIEW, uri).apply {
                    // NEW_TASK is needed to start an activity from a context that may not be an
                    // Activity; SINGLE_TOP reuses the target if it is already on top.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    DeeplinkUtil.attachTrackingInfo(this)
                }.let(context::startActivity)
            } catch (e: ActivityNotFoundException) {
                Logger.warn("Deferred deeplink data has been received but could not find any available activity that handle `$deeplink` link")
            }
        }
    }

    override fun flushQueue() {
        eventDispatcher.flush()
    }

    override val isStarted: Boolean
        get() = started.get()

    private suspend fun onAppLaunched(
        action: String?,
        data: String?,
        referrer: String?,
        time: Long
    ) {
        // Clears suspension first so buffered events may go out through onForeground during the
        // launch.
        suspendedInBackground.set(false)

        // Waits for the session processor before session state is read.
        sessionProcessor.awaitReady(0L)
        val isNewSession = sessionProcessor.updateSession(time)

        // A first launch is always an install, even when the session is new; a later launch that
        // starts a new session is ORGANIC_OPEN, and any other launch is ORGANIC_REOPEN.
        var eventType = when {
            sessionProcessor.isFirstLaunch -> EventType.ORGANIC_INSTALL
            isNewSession -> EventType.ORGANIC_OPEN
            else -> EventType.ORGANIC_REOPEN
        }

        // The session processor may replace the type only when the action and data are recognized
        // as a deeplink.
        if (DeeplinkUtil.matches(action, data)) {
            eventType = sessionProcessor.resolveEventType(eventType, data)
        }

        when (eventType) {
            EventType.ORGANIC_INSTALL, EventType.DEEPLINK_INSTALL -> {
                processAppInstalledEvent(eventType, time, data, referrer)
            }

            // A reopen is reported only when session lifecycle tracking is enabled; otherwise the
            // events already buffered are dispatched.
            EventType.ORGANIC_REOPEN -> {
                if (trackInSessionLifeCycleEnabled) {
                    trackInternalEvent(
                        eventType = eventType,
                        time = time,
                        deeplink = data,
                        referrer = referrer
                    )
                } else {
                    eventDispatcher.dispatchBuffered()
                }
            }

            else -> {
                trackInternalEvent(
                    eventType = eventType,
                    time = time,
                    deeplink = data,
                    referrer = referrer
                )
            }
        }

        // These run after the launch event has been launched on the runner, and markLaunchFinished
        // comes last.
        registerPushTokenListener()
        notifyDeterminedDeferredDeeplink()

        sessionProcessor.markLaunchFinished()
    }

    override fun dispatchPending() {
        sessionProcessor.dispatchPending()
    }

    override fun onDeeplinkMoved(deeplink: String) {
        // Moves reported before startTracking are dropped; the event is stamped with the current
        // time.
        if (!started.get()) return

        trackEventAsync(
            seed = Seed(
                eventType = EventType.INTERNAL_PLACEMENT_DEEPLINK_MOVE,
                createdTime = System.currentTimeMillis(),
                triggerType = TriggerType.SDK,
                deeplink = deeplink
            )
        )
    }

    private suspend fun onAppInForegrounded(
        action: String?,
        data: String?,
        referrer: String?,
        time: Long
    ) {
        suspendedInBackground.set(false)

        val updateSessionResult = sessionProcessor.updateSession(time)
        // A true result means the previous session expired, so the foreground is reported as a
        // session-expired foreground.
        var eventType = if (updateSessionResult) {
            EventType.FOREGROUND_WITH_SESSION_EXPIRED
        } else {
            EventType.FOREGROUND
        }

        // Waits for session sync before the deeplink can change the event type.
        sessionProcessor.awaitSessionSync()

        if (DeeplinkUtil.matches(action, data)) {
            eventType = sessionProcessor.resolveEventType(eventType, data)
        }

        when (eventType) {
            // Same rule as a reopen on launch: a plain foreground is sent only with session
            // lifecycle tracking enabled.
            EventType.FOREGROUND -> {
                if (trackInSessionLifeCycleEnabled) {
                    trackEventAsync(
                        seed = Seed(
                            eventType = eventType,
                            createdTime = time,
                            triggerType = TriggerType.SDK,
                            deeplink = data,
                            referrer = referrer
                        )
                    )
                } else {
                    eventDispatcher.dispatchBuffered()
                }
            }

            else -> {
                trackEventAsync(
                    seed = Seed(
                        eventType = eventType,
                        createdTime = time,
                        triggerType = TriggerType.SDK,
                        deeplink = data,
                        referrer = referrer
                    )
                )
            }
        }
    }

    /**
     * The returned Job is not awaited by any caller here, so dispatch finishes after the calling
     * handler returns.
     */
    private fun trackEventAsync(seed: Seed): Job {
        return trackerRunner.launch {
            eventDispatcher.dispatch(seed)
        }
    }

    private fun trackInternalEvent(
        eventType: EventType,
        time: Long,
        deeplink: String?,
        referrer: String?
    ) {
        trackEventAsync(
            seed = Seed(
                eventType = eventType,
                createdTime = time,
                triggerType = TriggerType.SDK,
                deeplink = deeplink,
                referrer = referrer
            )
        )
    }

    override fun registerPushToken(token: String) {
        // Once the token is handed over, the push token listener is registered again so a
        // REGISTER_PUSH_TOKEN event can be sent.
        sessionProcessor.registerPushToken(token) {
            registerPushTokenListener()
        }
    }

    override fun setUserIdentity(
        id: String?,
        email: String?,
        phone: String?,
        alias: Map<String, String>,
        attrs: Map<String, Any>
    ) {
        sessionProcessor.setUserIdentity(
            id = id,
            email = email,
            phone = phone,
            aliases = alias,
            attrs = attrs
        )
    }

    override fun setTrackInSessionLifeCycleEnabled(value: Boolean) {
        trackInSessionLifeCycleEnabled = value
    }

    override fun trackEvent(
        eventType: EventType,
        triggerType: TriggerType,
        event: Event?
    ) {
        // Custom events sent before startTracking, or after stopTracking, are dropped; a null
        // event stays null in the seed.
        if (!started.get()) return

        val seed = Seed(
            eventType = eventType,
            createdTime = System.currentTimeMillis(),
            triggerType = triggerType,
            event = event?.let(
                EventConverter::convert
            )
        )
        trackEventAsync(seed)
    }

    override fun startTracking() {
        // getAndSet makes repeated calls no-ops, so startTracking registers the lifecycle listener
        // only once.
        if (started.getAndSet(true)) return

        registerLifecycleListener()
    }

    private fun registerPushTokenListener() {
        // The wait is cancelled once started is false, for example after stopTracking.
        sessionProcessor.whenPushTokenReady(
            cancelledWhen = { !started.get() }
        ) { pushToken ->
            trackEventAsync(
                Seed(
                    EventType.REGISTER_PUSH_TOKEN,
                    createdTime = System.currentTimeMillis(),
                    triggerType = TriggerType.SDK,
                    pushToken = pushToken
                )
            )
        }
    }

    /**
     * When the session limit is exceeded, queued events are flushed and further buffered dispatch
     * is suspended until the next launch or foreground.
     */
    private fun resetSessionState() {
        eventDispatcher.flush()
        suspendedInBackground.set(true)
    }

    private fun notifyDeterminedDeferredDeeplink(): Job = GlobalScope.launch(Dispatchers.Main) {
        config
            .onDeferredDeeplinkDetermineListener
            ?.onLaunchDeterminedDeferredDeeplink()
    }

    private fun registerLifecycleListener() {
        // The observer is registered before collection starts, and each state is handled in order
        // by the matching handler.
        lifecycleObserver.register(context, this)

        LifecycleEvents.collect { state, action, data, referrer, time ->
            when (state) {
                LifecycleState.LAUNCHED -> onAppLaunched(action, data, referrer, time)
                LifecycleState.STOPPED -> sendBackgroundEvents(time)
                LifecycleState.FOREGROUNDED -> onAppInForegrounded(action, data, referrer, time)
                LifecycleState.EXCEEDED_SESSION -> resetSessionState()
            }
            // While the app is stopped, buffered events are held back unless background
            // transmission is enabled
            if (state == LifecycleState.STOPPED) {
                suspendedInBackground.set(!config.isTransmitEventOnBackgroundEnabled)
            }
        }
    }

    private fun unregisterLifecycleListener() {
        // Collection is cancelled before the observer is unregistered.
        LifecycleEvents.cancel()
        lifecycleObserver.unregister(context)
    }

    override fun close() {
        stopTracking()
    }

    /**
     * Registers the lifecycle listener without touching started, so track calls stay ignored until
     * startTracking.
     */
    override fun startLifecycleTracking() {
        registerLifecycleListener()
    }

    override fun onForeground() {
        // Buffered events go out only while tracking is open and not suspended in the background.
        if (closed.get() || suspendedInBackground.get()) {
            return
        }
        eventDispatcher.dispatchBuffered()
    }

    /**
     * closed is never reset in this class, so onForeground stays inert after a stop even if
     * startTracking runs again.
     */
    override fun stopTracking() {
        unregisterLifecycleListener()
        closed.set(true)
        started.set(false)
        suspendedInBackground.set(true)
    }
}
