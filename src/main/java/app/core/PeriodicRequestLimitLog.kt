/*
 * Implements Function0 so the string is supplied only when something calls invoke.
 */
package app.core

/**
 * Log message written when periodic requests stop at their attempt limit.
 */
class PeriodicRequestLimitLog : Function0<String> {
    override fun invoke(): String = "Reached the maximum number of periodic request attempts. Stopping."
}
