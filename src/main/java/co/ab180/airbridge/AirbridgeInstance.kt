/*
 * Manages the SDK's dependency graph in a Koin container and switches it between enabled and
 * disabled states. init starts Koin with the Application, Context and config, and if the SDK is
 * enabled it loads a second module of storage, network, device and tracking singletons. disableSDK
 * closes the Closeable bindings, removes log sinks and unloads that module, and enableSDK loads it
 * again. Atomic flags make enable, disable and the one-time steps idempotent. init must run first,
 * because every other member reads the lateinit koin.
 */
package co.ab180.airbridge

import android.app.Application
import android.content.Context
import co.ab180.airbridge.internal.EventDispatcher
import co.ab180.airbridge.internal.EventDispatcherImpl
import co.ab180.airbridge.internal.LogSinkProvider
import co.ab180.airbridge.internal.LogSinkProviderImpl
import co.ab180.airbridge.internal.Logger
import co.ab180.airbridge.internal.SdkLifecycle
import co.ab180.airbridge.internal.SessionInitializer
import co.ab180.airbridge.internal.SessionInitializerImpl
import co.ab180.airbridge.internal.Tracker
import co.ab180.airbridge.internal.TrackerImpl
import co.ab180.airbridge.internal.TokenStore
import co.ab180.airbridge.internal.TokenStoreImpl
import co.ab180.airbridge.internal.UserRepository
import co.ab180.airbridge.internal.UserStore
import co.ab180.airbridge.internal.identity.UserIdentity
import co.ab180.airbridge.internal.signature.SignatureHelper
import co.ab180.airbridge.internal.storage.event.EventDatabase
import co.ab180.airbridge.internal.storage.event.EventStore
import co.ab180.airbridge.internal.storage.event.EventStoreImpl
import co.ab180.airbridge.internal.storage.preference.UserPreferences
import co.ab180.airbridge.internal.storage.preference.UserPreferencesImpl
import co.ab180.airbridge.internal.network.ApiService
import co.ab180.airbridge.internal.network.HttpClient
import co.ab180.airbridge.internal.network.HttpClientImpl
import co.ab180.airbridge.internal.device.CustomDomains
import co.ab180.airbridge.internal.device.DeviceCollector
import co.ab180.airbridge.internal.device.DeviceCollectorImpl
import co.ab180.airbridge.internal.device.DeviceInfo
import co.ab180.airbridge.internal.device.DeviceInfoImpl
import co.ab180.airbridge.internal.device.UuidProvider
import co.ab180.airbridge.internal.device.UuidProviderImpl
import co.ab180.dependencies.org.koin.core.Koin
import co.ab180.dependencies.org.koin.core.context.loadKoinModules
import co.ab180.dependencies.org.koin.core.context.startKoin
import co.ab180.dependencies.org.koin.core.context.unloadKoinModules
import co.ab180.dependencies.org.koin.core.module.Module
import co.ab180.dependencies.org.koin.dsl.binds
import co.ab180.dependencies.org.koin.dsl.module
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal class AirbridgeInstance : AirbridgeInterface {

    /**
     * Assigned only in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var koin: Koin
        private set

    /**
     * Keeps the module loaded by setUpKoinModules so teardown unloads exactly that module; it is
     * null while the SDK is disabled.
     */
    private var koinModule: Module? = null

    private val sdkEnabled = AtomicBoolean(false)
    /**
     * Set on the first initializeComponents call and never cleared, so the event wipe, identity
     * restore and signature setup run once per instance, even across disable and enable cycles.
     */
    private val resetEventBufferDone = AtomicBoolean(false)
    /**
     * Reset to 0 on teardown, so the next tracking start after re-enabling starts the session and
     * log sinks again.
     */
    private val startTrackingCount = AtomicInteger(0)

    private val sdkLifecycle = SdkLifecycle()

    private fun setUpKoinModules() {
        // Config lives in the module from init, which is never unloaded, so it is still available
        // after a teardown.
        val config = koin.get<AirbridgeConfig>()
        val module = module {
            single<UserPreferences> { UserPreferencesImpl() }
            single<EventDatabase> { EventDatabase(get()) }
            single<EventStore> { EventStoreImpl(get()) }
            single<HttpClient> { HttpClientImpl() }
            single { ApiService(config.name, config.token, get()) }
            // The extra Closeable binding lets tearDownKoinModules find and close this singleton
            // through getAll<Closeable>.
            single { DeviceCollectorImpl() } binds arrayOf(DeviceCollector::class, Closeable::class)
            single<DeviceInfo> { DeviceInfoImpl() }
            single { UuidProviderImpl() } binds arrayOf(UuidProvider::class, Closeable::class)
            single { CustomDomains(config.customDomains) }
            single<TokenStore> { TokenStoreImpl() }
            single { LogSinkProviderImpl() } binds arrayOf(LogSinkProvider::class, Closeable::class)
            single<EventDispatcher> { EventDispatcherImpl() }
            single { SessionInitializerImpl() } binds arrayOf(SessionInitializer::class, Closeable::class)
            single { UserRepository() } binds arrayOf(UserStore::class, Closeable::class)
            single { TrackerImpl() } binds arrayOf(Tracker::class, Closeable::class)
        }
        koinModule = module
        loadKoinModules(module)
        // Resolved only after loadKoinModules, because the provider is defined in the module just
        // loaded.
        val sinkProvider: LogSinkProvider by koin.inject()
        Logger.addSinks(sinkProvider.sinks)
        initializeComponents()
    }

    private fun initializeComponents() {
        // getAndSet returns the previous value, so only the first caller continues.
        if (resetEventBufferDone.getAndSet(true)) {
            return
        }
        val config: AirbridgeConfig by koin.inject()
        if (config.isResetEventBufferEnabled) {
            val eventDatabase = koin.get<EventDatabase>()
            val db = eventDatabase.writableDatabase
            // A null where clause deletes every row of the event table; the handle is closed
            // afterwards.
            db.delete("event", null, null)
            db.close()
        }
        UserIdentity.restore(koin.get(), koin.get())
        if (config.isSDKSignatureSecretEnabled) {
            SignatureHelper.setCredentials(config.secretId, config.secretKey)
        }
    }

    private fun tearDownKoinModules() {
        // Closes the singletons before their module is unloaded, while Koin can still resolve
        // them.
        koin.getAll<Closeable>().forEach { it.close() }
        val sinkProvider: LogSinkProvider by koin.inject()
        Logger.removeSinks(sinkProvider.sinks)
        koinModule?.let { unloadKoinModules(it) }
        koinModule = null
        // With the count back at 0, the next startTracking counts as a first start.
        startTrackingCount.set(0)
    }

    override fun disableSDK() {
        // Returns early when the SDK is already disabled, so teardown never runs twice in a row.
        if (!sdkEnabled.getAndSet(false)) {
            return
        }
        sdkLifecycle.setTracking(koin.get<Application>(), false)
        tearDownKoinModules()
    }

    override fun enableSDK() {
        if (sdkEnabled.getAndSet(true)) {
            return
        }
        // The lifecycle flag is set before the modules load and before tracking starts.
        sdkLifecycle.setTracking(koin.get<Application>(), true)
        setUpKoinModules()
        val config: AirbridgeConfig by koin.inject()
        if (config.isAutoStartTrackingEnabled) {
            startTracking()
        } else {
            // With auto start off, only lifecycle tracking begins; full tracking waits for an
            // explicit startTracking call.
            val tracker: Tracker by koin.inject()
            tracker.startLifecycleTracking()
        }
    }

    val lifecycleIntegration: AirbridgeLifecycleIntegration?
        get() = koin.getOrNull<AirbridgeConfig>()?.lifecycleIntegration

    override fun init(app: Application, config: AirbridgeConfig) {
        koin = startKoin {
            modules(
                module {
                    single<Application> { app }
                    single<Context> { app }
                },
                module {
                    single { config }
                },
            )
        }.koin

        Logger.setLevel(config.logLevel)

        // The lifecycle is registered in both branches with the current flag; in the enabled
        // branch the modules are loaded first.
        sdkEnabled.set(config.isSdkEnabled)
        if (isSdkEnabled) {
            setUpKoinModules()
            sdkLifecycle.register(app, isSdkEnabled)
            if (config.isAutoStartTrackingEnabled) {
                startTracking()
            }
        } else {
            sdkLifecycle.register(app, isSdkEnabled)
        }
    }

    val isSdkEnabled: Boolean
        get() = sdkEnabled.get()

    val isTrackingStarted: Boolean
        get() = koin.getOrNull<Tracker>()?.isStarted ?: false

    override fun startTracking() {
        // Does nothing while the SDK is disabled, since the tracker module is not loaded then.
        if (!sdkEnabled.get()) {
            return
        }
        if (isTrackingStarted) {
            Logger.info("Airbridge SDK already started tracking")
            return
        }

        val tracker: Tracker by koin.inject()
        tracker.startTracking()

        // Session and log sinks are started only on the first tracking start
        if (startTrackingCount.getAndIncrement() == 0) {
            // For example, the first call moves the count from 0 to 1 and starts both; a later
            // call after disable and enable finds 0 again and repeats them.
            val sessionInitializer: SessionInitializer by koin.inject()
            sessionInitializer.start()
            val sinkProvider: LogSinkProvider by koin.inject()
            sinkProvider.start()
        }
    }
}
