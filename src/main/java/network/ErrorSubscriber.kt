package network

import io.reactivex.observers.DisposableCompletableObserver
import retrofit2.HttpException

abstract class ErrorSubscriber : DisposableCompletableObserver(), ErrorHandler {
    override fun handleError(e: Throwable) = onError(e)

    override fun onError(e: Throwable) {
        // Common errors are shown once and stop here; errors that are not HTTP failures or that
        // carry no error body show nothing.
        if (handleCommonError(e)) return

        // Otherwise show the body of a failed HTTP response
        ((e as? HttpException)?.response()?.errorBody()?.string())?.let(::showError)
    }
}
