/*
 * Three optional settings: whether sessions run, a timeout as a Duration, and a sampling rate as a
 * Double.
 */
package sessions.config

import kotlin.time.Duration

/**
 * One source of session settings; null means this source does not set the value.
 */
internal interface SessionConfig {
    val sessionsEnabled: Boolean?
    val sessionTimeout: Duration?
    val samplingRate: Double?
}
