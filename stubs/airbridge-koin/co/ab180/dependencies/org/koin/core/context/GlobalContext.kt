/* Stand-in for the Koin copy shaded into the Airbridge SDK (co.ab180.dependencies.org.koin, not served here): a small working container of lazy singletons, looked up by type. */
package co.ab180.dependencies.org.koin.core.context

import co.ab180.dependencies.org.koin.core.Koin
import co.ab180.dependencies.org.koin.core.KoinApplication
import co.ab180.dependencies.org.koin.core.module.Module

object GlobalContext {
    @Volatile
    private var koin: Koin? = null

    fun get(): Koin = koin ?: throw IllegalStateException("KoinApplication has not been started")

    fun getOrNull(): Koin? = koin

    @Synchronized
    fun startKoin(koinApplication: KoinApplication) {
        check(koin == null) { "A Koin Application has already been started" }
        koin = koinApplication.koin
    }

    @Synchronized
    fun stopKoin() {
        koin = null
    }
}

fun startKoin(appDeclaration: KoinApplication.() -> Unit): KoinApplication {
    val application = KoinApplication.init()
    GlobalContext.startKoin(application)
    application.appDeclaration()
    // Koin would now create the singletons of createdAtStart modules; this stub skips that step.
    return application
}

fun stopKoin() = GlobalContext.stopKoin()

fun loadKoinModules(module: Module) = GlobalContext.get().loadModules(listOf(module))

fun unloadKoinModules(module: Module) = GlobalContext.get().unloadModules(listOf(module))
