/* Stand-in for the Koin copy shaded into the Airbridge SDK (co.ab180.dependencies.org.koin, not served here): a small working container of lazy singletons, looked up by type. */
package co.ab180.dependencies.org.koin.dsl

import co.ab180.dependencies.org.koin.core.module.BeanDefinition
import co.ab180.dependencies.org.koin.core.module.Module
import kotlin.reflect.KClass

fun module(createdAtStart: Boolean = false, moduleDeclaration: Module.() -> Unit): Module =
    Module(createdAtStart).apply(moduleDeclaration)

infix fun <T> BeanDefinition<T>.binds(classes: Array<KClass<*>>): BeanDefinition<T> {
    secondaryTypes = secondaryTypes + classes
    return this
}

infix fun <T> BeanDefinition<T>.bind(clazz: KClass<*>): BeanDefinition<T> {
    secondaryTypes = secondaryTypes + clazz
    return this
}
