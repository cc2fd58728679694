package matching.ui

/** The gift input's listener, under the name the gift fragments use. */
typealias GiftInputListener = giftinput.ChatGiftListener
