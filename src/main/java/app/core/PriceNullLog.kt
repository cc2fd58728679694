/*
 * Supplies the fixed message logged when a price is null.
 */
package app.core

object PriceNullLog : Function0<String> {
    override fun invoke(): String = "The price is null."
}
