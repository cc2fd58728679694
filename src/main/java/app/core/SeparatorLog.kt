/*
 * Supplies one fixed spacer line edged with asterisks.
 */
package app.core

object SeparatorLog : Function0<String> {
    override fun invoke(): String = "**                                                **"
}
