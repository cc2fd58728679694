/*
 * Observes API streams, sending errors to shared handling first and otherwise showing the HTTP
 * error body.
 */
package network

import io.reactivex.observers.DisposableObserver
import retrofit2.HttpException

/**
 * @brief API 에러 처리용 옵저버
 */
abstract class ApiErrorObserver<T>: DisposableObserver<T>(), ErrorHandler {
    override fun handleError(e: Throwable) = onError(e)

    override fun onComplete() {

    }

    /**
     * Errors left unhandled that carry no HTTP error body show nothing.
     */
    override fun onError(e: Throwable) {
        if (handleCommonError(e)) {
            return
        }

        (e as? HttpException)?.response()?.errorBody()?.string()?.let {
            showError(it)
        }
    }

}
