/*
 * Returns AppSession.instance as it is at call time rather than building a session.
 */
package providers

import session.AppSession

/** App-wide binding 5: the signed-in session. */
object SchedulerProvider {
    @JvmStatic
    fun provide(): AppSession = AppSession.instance
}
