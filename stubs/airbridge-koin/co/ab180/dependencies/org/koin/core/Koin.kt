/* Stand-in for the Koin copy shaded into the Airbridge SDK (co.ab180.dependencies.org.koin, not served here): a small working container of lazy singletons, looked up by type. */
package co.ab180.dependencies.org.koin.core

import co.ab180.dependencies.org.koin.core.module.BeanDefinition
import co.ab180.dependencies.org.koin.core.module.Module
import co.ab180.dependencies.org.koin.core.scope.Scope
import kotlin.reflect.KClass

class NoBeanDefFoundException(message: String) : RuntimeException(message)

class Koin {
    private val modules = LinkedHashSet<Module>()

    val scope: Scope = Scope(this)

    @Synchronized
    fun loadModules(list: List<Module>) {
        modules.addAll(list)
    }

    @Synchronized
    fun unloadModules(list: List<Module>) {
        list.forEach { module -> module.definitions.forEach { it.drop() } }
        modules.removeAll(list.toSet())
    }

    @Synchronized
    private fun definitionsFor(clazz: KClass<*>): List<BeanDefinition<*>> =
        modules.flatMap { it.definitions }.filter { it.binds(clazz) }

    fun <T : Any> getOrNull(clazz: KClass<T>): T? {
        val definition = definitionsFor(clazz).lastOrNull() ?: return null
        @Suppress("UNCHECKED_CAST")
        return definition.instance(scope) as T
    }

    fun <T : Any> get(clazz: KClass<T>): T =
        getOrNull(clazz) ?: throw NoBeanDefFoundException("No definition found for class '${clazz.qualifiedName}'")

    fun <T : Any> getAll(clazz: KClass<T>): List<T> {
        @Suppress("UNCHECKED_CAST")
        return definitionsFor(clazz).map { it.instance(scope) as T }
    }

    inline fun <reified T : Any> get(): T = get(T::class)

    inline fun <reified T : Any> getOrNull(): T? = getOrNull(T::class)

    inline fun <reified T : Any> getAll(): List<T> = getAll(T::class)

    inline fun <reified T : Any> inject(): Lazy<T> = lazy { get(T::class) }
}

class KoinApplication internal constructor() {
    val koin = Koin()

    fun modules(vararg modules: Module): KoinApplication {
        koin.loadModules(modules.toList())
        return this
    }

    fun modules(modules: List<Module>): KoinApplication {
        koin.loadModules(modules)
        return this
    }

    companion object {
        @JvmStatic
        fun init(): KoinApplication = KoinApplication()
    }
}
