/*
 * Models the state of an update as loading, loaded data or error, and each state exposes a url and
 * an optional target promotion sequence.
 */
package update

sealed class UpdateState {
    abstract val url: String
    abstract val updateTargetPromotionSeq: Int?

    data class Data(
        override val url: String,
        override val updateTargetPromotionSeq: Int?,
        val title: String = "",
    ) : UpdateState()

    data class Error(
        override val url: String,
        override val updateTargetPromotionSeq: Int?,
    ) : UpdateState()

    /**
     * Loading has no target promotion sequence, so callers reading it get null.
     */
    data object Loading : UpdateState() {
        override val url: String = ""
        override val updateTargetPromotionSeq: Int? = null
    }
}
