/*
 * Implements Gift with mutable properties, so a stored gift can be used wherever a Gift is
 * expected.
 */
package entity

import com.evnetra.hellobot.matchingchat.model.Gift

/**
 * A gift of a chat room as stored in the chat_gifts table; id is given by the database.
 */
class ChatGiftEntity(
    override var text: String,
    override var imageUrl: String,
    override var animationUrl: String,
    override var heart: Int,
    override var startColorCode: String,
    override var endColorCode: String,
    override var isReceived: Boolean
) : Gift {
    var id: Long = 0
}
