/*
 * Single observer that passes every error to the caller's handleError implementation.
 */
package network

import io.reactivex.observers.DisposableSingleObserver

/**
 * 에러처리를 Interface로 Caller에게 전달
 */
abstract class ErrorForwardingObserver<T>: DisposableSingleObserver<T>(), ErrorHandler {
    override fun onError(e: Throwable) {
        handleError(e)
    }
}
