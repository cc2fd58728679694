/*
 * Wraps androidx Trace. Each begin needs a matching end on the same thread, in nested order.
 */
package tracing;

import androidx.tracing.Trace;

/**
 * Trace sections around component creation, shown under the component's name.
 */
final class ComponentTrace {
    private ComponentTrace() {
    }

    static void begin(String name) {
        Trace.beginSection(name);
    }

    static void end() {
        Trace.endSection();
    }
}
