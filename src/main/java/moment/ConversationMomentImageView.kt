/*
 * Two callbacks, and ConversationMomentViewModel calls exactly one of them per button press.
 */
package moment

/**
 * The conversation moment viewer as its view model sees it: the action button deletes the user's
 * own moment and reports anyone else's.
 */
interface ConversationMomentImageView {
    fun onDeleteClick()

    fun onReportClick()
}
