/*
 * Turns a lambda into a LiveData Observer that forwards every emitted value, nullable included.
 * Equality and hashing rely only on the lambda, so wrappers sharing one lambda match.
 */
package aiprofile

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverB<T : Any?>(
    private val function: (T?) -> Unit
) : Observer<T?>, FunctionAdapter {
    override fun onChanged(data: T?) {
        function.invoke(data)
    }

    /**
     * This holds across classes too: any FunctionAdapter Observer with an equal delegate compares
     * equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
