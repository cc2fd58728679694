package aiprofile

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/*
1) LiveData.observe(owner <LifecycleOwner>) accepts only an interface in Java.
2) In Kotlin we can pass just lambda for that, so this helper class wraps lambda into
this interface.
 */
internal class LiveDataObserverWrapper<T : Any?>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    /**
     * The value is forwarded unchanged. Unlike the nullable wrappers, the callback type here is T
     * itself.
     */
    override fun onChanged(data: T) {
        function.invoke(data)
    }

    /**
     * Two wrappers around the same lambda compare equal, so they count as one observer. hashCode
     * stays consistent with this.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
