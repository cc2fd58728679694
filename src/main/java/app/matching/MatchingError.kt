/*
 * A sealed set of two singleton Throwable errors with fixed messages, so a when can cover both.
 */
package app.matching

sealed class MatchingError(message: String) : Throwable(message) {
    object ApiClientNotReady : MatchingError("Matching API Client is not ready")
    object ModuleDisabled : MatchingError("Matching Module is disabled")
}
