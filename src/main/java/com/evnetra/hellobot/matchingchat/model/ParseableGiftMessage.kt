/*
 * Gift message built on ParseableMessage. The shared fields go to the parent constructor, and the
 * target user id and gift are added here; referenceId defaults to 0 and isRead to false.
 */
package com.evnetra.hellobot.matchingchat.model

class ParseableGiftMessage(
    id: String,
    userId: String?,
    channelId: String?,
    type: MessageType,
    text: String,
    created: Long,
    override var targetUserId: String,
    override var gift: MatchingGift,
    referenceId: Long = 0,
    isRead: Boolean = false
) :
    ParseableMessage(
        id,
        userId,
        channelId,
        type,
        text,
        created,
        referenceId,
        isRead
    ),
    GiftMessage
