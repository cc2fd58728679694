/* Stand-in for the Koin copy shaded into the Airbridge SDK (co.ab180.dependencies.org.koin, not served here): a small working container of lazy singletons, looked up by type. */
package co.ab180.dependencies.org.koin.core.scope

import co.ab180.dependencies.org.koin.core.Koin

class Scope(val koin: Koin) {
    inline fun <reified T : Any> get(): T = koin.get(T::class)

    inline fun <reified T : Any> getOrNull(): T? = koin.getOrNull(T::class)
}
