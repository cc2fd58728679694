/* Stand-in for the Koin copy shaded into the Airbridge SDK (co.ab180.dependencies.org.koin, not served here): a small working container of lazy singletons, looked up by type. */
package co.ab180.dependencies.org.koin.core.module

import co.ab180.dependencies.org.koin.core.scope.Scope
import kotlin.reflect.KClass

class BeanDefinition<T>(
    val primaryType: KClass<*>,
    private val definition: Scope.() -> T,
) {
    var secondaryTypes: List<KClass<*>> = emptyList()
    private var value: Any? = null
    private var created = false

    fun binds(clazz: KClass<*>): Boolean = primaryType == clazz || clazz in secondaryTypes

    @Synchronized
    fun instance(scope: Scope): T {
        if (!created) {
            value = scope.definition()
            created = true
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    @Synchronized
    fun drop() {
        value = null
        created = false
    }
}

/**
 * createdAtStart is ignored here; Koin would build such a module's singletons at start, not at
 * first lookup.
 */
class Module(val createdAtStart: Boolean = false) {
    val definitions = ArrayList<BeanDefinition<*>>()

    inline fun <reified T> single(noinline definition: Scope.() -> T): BeanDefinition<T> =
        BeanDefinition(T::class, definition).also { definitions.add(it) }
}
