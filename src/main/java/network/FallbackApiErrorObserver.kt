/*
 * Single observer that tries common error handling, then JSON error handling, before passing the
 * HTTP error body text to onError(String).
 */
package network

import io.reactivex.observers.DisposableSingleObserver
import retrofit2.HttpException

abstract class FallbackApiErrorObserver<T>: DisposableSingleObserver<T>(), ErrorHandler {
    override fun handleError(e: Throwable) = onError(e)

    override fun onError(e: Throwable) {
        if (handleCommonError(e)) {
            return
        }

        if (handleJsonError(e)) {
            return
        }

        (e as? HttpException)?.response()?.errorBody()?.string()?.let {
            onError(it)
        }
    }

    /**
     * Override to react to the error body text; by default the text is shown.
     */
    open fun onError(error: String) = showError(error)
}
