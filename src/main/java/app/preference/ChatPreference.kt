/*
 * Exposes the chosen tarot deck and the index-visibility flag; isTarotEnabled returns that same
 * flag.
 */
package app.preference

import com.evnetra.hellobot.profile.model.TarotType

/**
 * The user's chat settings the chat room reads: the tarot deck (sent with messages as "card") and
 * whether tarot cards show their number.
 */
interface ChatPreference {

    val card: TarotType

    fun isTarotIndexVisible(): Boolean

    fun isTarotEnabled(): Boolean = isTarotIndexVisible()
}
