/*
 * Routes error text to one abstract onFail: showError turns null into an empty string and still
 * calls it, while handleError and parseErrorCode skip null entirely.
 */
package failure

/**
 * Receives the server's error answer of a failed request (the error body, as the server sent it)
 * and shows it to the user.
 */
interface FailHandler {
    fun onFail(msg: String)

    fun showError(msg: String?) = onFail(msg ?: "")

    /** A failed request with this error body; nothing to show when there is none. */
    fun handleError(error: String?) {
        if (error != null) {
            onFail(error)
        }
    }

    /** An error response body whose error code decides what to show. */
    fun parseErrorCode(response: String?) {
        handleError(response)
    }
}
