/*
 * Ends named async trace sections, matching only sections begun under the same name with cookie 0.
 */
package analytics

import androidx.tracing.Trace

/**
 * Named performance traces of the app's start. A trace is an async trace section under its name;
 * stopping one that is not running does nothing.
 */
object TraceManager {
    fun stopTrace(name: String) {
        Trace.endAsyncSection(name, 0)
    }
}
