/*
 * Every state exposes url and seq. Dismissed has both null, Active requires a non-null url, and
 * Closed may carry nulls, so callers must null-check url in every state except Active.
 */
package model

/**
 * State of the promotion popup: which page it shows (url, seq) and whether it is open.
 */
sealed class PromotionPopupState {
    abstract val url: String?
    abstract val seq: Int?

    /** Nothing shown yet. */
    object Dismissed : PromotionPopupState() {
        override val url: String? = null
        override val seq: Int? = null
    }

    /** The popup shows the page at [url]. */
    data class Active(override val url: String, override val seq: Int?) : PromotionPopupState()

    /** The popup was closed; it keeps the page it showed. */
    data class Closed(override val url: String?, override val seq: Int?) : PromotionPopupState()
}
