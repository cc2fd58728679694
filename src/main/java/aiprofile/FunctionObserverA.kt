/*
 * Wraps a lambda as a LiveData Observer that hands each value to it. Equality and hash go by the
 * wrapped function, so two wrappers around one lambda count as the same observer.
 */
package aiprofile

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverA<T : Any?>(
    private val function: (T?) -> Unit
) : Observer<T?>, FunctionAdapter {
    override fun onChanged(data: T?) {
        function.invoke(data)
    }

    /**
     * This matches any Observer that is also a FunctionAdapter with an equal delegate, whatever
     * its class.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
