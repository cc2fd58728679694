package loader

import com.evnetra.hellobot.user.model.Account

/** The activity hosting the gift input: the user's heart balance and the text typed in its input. */
interface SendableHeartLoader {
    /** The hearts [account] can spend on a gift. */
    fun balanceOf(account: Account): Int

    /** The text in the chat input right now, or null. */
    fun currentMessage(): String?
}
