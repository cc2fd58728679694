/*
 * A single-method interface; implementers decide what going back does.
 */
package listener

/**
 * Receives the actions of the rank list screen: the back button.
 */
interface RankListListener {
    fun onBack()
}
