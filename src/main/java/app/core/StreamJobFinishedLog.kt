/*
 * Supplies the fixed message logged when a stream job finishes.
 */
package app.core

object StreamJobFinishedLog : Function0<String> {
    override fun invoke(): String = "Stream job finished"
}
