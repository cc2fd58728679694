/*
 * Three one-way calls, and showToast may be passed a null message.
 */
package matching.ui

/** What the matching room tells its input bar. */
interface MatchingInputListener {
    fun setReviewEnabled(enabled: Boolean)

    fun setTooltipVisible(visible: Boolean)

    fun showToast(message: String?)
}
