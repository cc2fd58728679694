/*
 * Supplies the fixed message for a failed Content Cards refresh from the cache.
 */
package app.core

object ContentCardsRefreshErrorLog : Function0<String> {
    override fun invoke(): String = "Failed to request Content Cards refresh from the cache."
}
