/*
 * Implements Function0 so it can be passed wherever a lazy message lambda is expected.
 */
package app.core

/**
 * Log message written when a data flush is skipped because requests are disabled.
 */
class DataFlushSkipLog : Function0<String> {
    override fun invoke(): String = "Not flushing data since requests are disabled in server config."
}
