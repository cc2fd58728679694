/*
 * Callback contract from the gift input to its host; the default methods route close into
 * switchToTextInput and a typed amount into sendGift, so a host implements only four methods, and
 * sendAmount(300) calls sendGift(300, -1).
 */
package giftinput

/**
 * The host of the chat-room gift input: what the gift tiles, the amount field and the send and
 * close buttons ask of it.
 */
interface ChatGiftListener {
    /** Every tap in the gift input reports here first; nothing happens unless the host overrides it. */
    fun onUserAction() {}

    /** The close button leaves the gift input for the text input. */
    fun onClose() = switchToTextInput()

    /** Sends the gift [hid] for [price] hearts. */
    fun sendGift(price: Int, hid: Int)

    /** A typed heart amount is sent like a gift that names no gift tile (seq -1, as when none is selected). */
    fun sendAmount(amount: Int) = sendGift(amount, -1)

    fun setGiftEnabled(isEnable: Boolean)

    fun switchToTextInput()

    fun setInputVisible(isVisible: Boolean)
}
