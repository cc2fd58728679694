/* Stand-in for the Koin copy shaded into the Airbridge SDK (co.ab180.dependencies.org.koin, not served here): a small working container of lazy singletons, looked up by type. */
package co.ab180.dependencies.org.koin.java

import co.ab180.dependencies.org.koin.core.context.GlobalContext

object KoinJavaComponent {
    @JvmStatic
    fun <T : Any> inject(clazz: Class<*>): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<T>(clazz) }

    @JvmStatic
    fun <T : Any> get(clazz: Class<*>): T {
        @Suppress("UNCHECKED_CAST")
        return GlobalContext.get().get(clazz.kotlin) as T
    }
}
