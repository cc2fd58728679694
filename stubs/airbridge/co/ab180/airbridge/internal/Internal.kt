/* Stand-in for the Airbridge SDK internals missing from the in-tree copy (io.airbridge, not served here): records and sends nothing. */
package co.ab180.airbridge.internal

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.AirbridgeCallback
import co.ab180.airbridge.event.Event
import co.ab180.airbridge.internal.model.type.EventType
import co.ab180.airbridge.internal.model.type.TriggerType
import co.ab180.airbridge.internal.network.model.EventCategoryType
import co.ab180.airbridge.internal.network.model.EventOrigin
import co.ab180.airbridge.event.Seed
import java.io.Closeable

internal interface Tracker : Closeable {
    val isStarted: Boolean

    fun startTracking()
    fun stopTracking()
    fun startLifecycleTracking()
    fun flushQueue()
    fun dispatchPending()
    fun onDeeplinkMoved(deeplink: String)
    fun registerPushToken(token: String)
    fun setUserIdentity(id: String?, email: String?, phone: String?, alias: Map<String, String>, attrs: Map<String, Any>)
    fun setTrackInSessionLifeCycleEnabled(value: Boolean)
    fun trackEvent(eventType: EventType, triggerType: TriggerType, event: Event?)

    fun track(category: EventCategoryType, eventOrigin: EventOrigin, event: Event) =
        trackEvent(EventType.CUSTOM_EVENT, if (eventOrigin == EventOrigin.USER) TriggerType.USER else TriggerType.SDK, event)

    fun trackDeeplink(deeplink: String?) {
        if (!deeplink.isNullOrEmpty()) onDeeplinkMoved(deeplink)
    }

    fun expireUser() {}
}

internal interface EventDispatcher {
    fun dispatch(seed: Seed)
    fun dispatchBuffered()
    fun flush()
}

/** Sends nothing: events are dropped. */
internal class EventDispatcherImpl : EventDispatcher {
    override fun dispatch(seed: Seed) {}
    override fun dispatchBuffered() {}
    override fun flush() {}
}

internal interface LogSink {
    fun write(level: Int, message: String)
}

internal interface LogSinkProvider {
    val sinks: List<LogSink>
    fun start()
}

internal class LogSinkProviderImpl : LogSinkProvider, Closeable {
    override val sinks: List<LogSink> = emptyList()
    override fun start() {}
    override fun close() {}
}

internal object Logger {
    private val sinks = java.util.concurrent.CopyOnWriteArrayList<LogSink>()
    @Volatile
    private var level = 4

    fun setLevel(level: Int) {
        this.level = level
    }

    fun addSinks(list: List<LogSink>) {
        sinks.addAll(list)
    }

    fun removeSinks(list: List<LogSink>) {
        sinks.removeAll(list.toSet())
    }

    fun log(message: String) = write(android.util.Log.DEBUG, message)
    fun info(message: String) = write(android.util.Log.INFO, message)
    fun warn(message: String) = write(android.util.Log.WARN, message)

    private fun write(priority: Int, message: String) {
        if (priority < level) return
        sinks.forEach { it.write(priority, message) }
    }
}

/** Lifecycle hooks of the SDK; the stand-in observes nothing. */
internal class SdkLifecycle {
    fun register(app: Application, enabled: Boolean) {}
    fun setTracking(app: Application, enabled: Boolean) {}
}

internal interface SessionInitializer {
    fun start()
}

internal class SessionInitializerImpl : SessionInitializer, Closeable {
    override fun start() {}
    override fun close() {}
}

internal interface TokenStore {
    var pushToken: String?
}

internal class TokenStoreImpl : TokenStore {
    @Volatile
    override var pushToken: String? = null
}

internal interface UserStore

internal class UserRepository : UserStore, Closeable {
    override fun close() {}
}

internal interface AttributionManager {
    suspend fun getAttributionResult(): Map<String, String>
}

internal interface DeeplinkHandler {
    fun handleDeeplink(intent: Intent, callback: AirbridgeCallback<Uri?>)
}

/** Session bookkeeping; the stand-in keeps no session and sends nothing. */
internal interface SessionProcessor {
    val isFirstLaunch: Boolean
    fun sessionId(): String?
    fun awaitReady(timeoutMillis: Long)
    fun awaitSessionSync()
    fun updateSession(time: Long): Boolean
    fun resolveEventType(eventType: EventType, data: String?): EventType
    fun fetchDeferredDeeplink(): String?
    fun sendBackground(time: Long)
    fun markLaunchFinished()
    fun dispatchPending()
    fun registerPushToken(token: String, onRegistered: () -> Unit)
    fun whenPushTokenReady(cancelledWhen: () -> Boolean, onReady: (String) -> Unit)
    fun setUserIdentity(id: String?, email: String?, phone: String?, aliases: Map<String, String>, attrs: Map<String, Any>)
}

enum class LifecycleState { LAUNCHED, STOPPED, FOREGROUNDED, EXCEEDED_SESSION }

/** App lifecycle events as the SDK sees them; the stand-in emits none. */
internal object LifecycleEvents {
    @Volatile
    private var collector: (suspend (LifecycleState, String?, String?, String?, Long) -> Unit)? = null

    fun collect(block: suspend (state: LifecycleState, action: String?, data: String?, referrer: String?, time: Long) -> Unit) {
        collector = block
    }

    fun cancel() {
        collector = null
    }
}

internal class LifecycleObserver {
    interface Listener {
        fun onForeground()
    }

    private var listener: Listener? = null

    fun register(context: Context, listener: Listener) {
        this.listener = listener
    }

    fun unregister(context: Context) {
        listener = null
    }
}
