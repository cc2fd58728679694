package network

import retrofit2.HttpException

abstract class FallbackApiErrorObserver: cs.c_2(), ErrorHandler {
    override fun onError(e: Throwable) {
        if (handleCommonError(e)) {
            return
        }

        // JSON errors are tried after common ones; non-HTTP or body-less errors show nothing.
        if (handleJsonError(e)) {
            return
        }

        (e as? HttpException)?.response()?.errorBody()?.string()?.let {
            showError(it)
        }
    }

}
