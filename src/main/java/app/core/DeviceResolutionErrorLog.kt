/*
 * Supplies the fixed message logged when the device resolution cannot be read.
 */
package app.core

object DeviceResolutionErrorLog : Function0<String> {
    override fun invoke(): String = "Failed to obtain device resolution"
}
