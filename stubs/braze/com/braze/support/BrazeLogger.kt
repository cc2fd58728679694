/* Stand-in for the Braze SDK (com.braze, not served here): records and sends nothing. */
package com.braze.support

object BrazeLogger {
    enum class Priority { V, D, I, W, E }

    /** Braze logs nothing unless enabled; the message is never built here. */
    @JvmStatic
    fun Any?.brazelog(priority: Priority = Priority.D, throwable: Throwable? = null, message: () -> Any?) {
    }
}
