/*
 * Maps stored chat data into list rows: a chatbot chat room plus its chatbot becomes a
 * ChatMessageItem, and a matching-chat message plus its channel and two participants becomes a
 * MatchingChatMessageItem. The JvmName fixes the Java-facing class name of these top-level
 * functions.
 */
@file:JvmName("ChatRoomUIItemKt")

package com.evnetra.hellobot.chat.model.ui

import app.chatlog.MessageDatabase
import com.evnetra.hellobot.chat.model.ChatRoomData
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.matchingchat.model.Message
import com.evnetra.hellobot.matchingchat.model.MessageType
import com.evnetra.hellobot.matchingchat.model.ParseableChannel
import com.evnetra.hellobot.matchingchat.model.ParseableUser

fun ChatRoomData.convertToChatroomUI(chatbot: ChatbotData) =
    ChatRoomUIItem.ChatMessageItem(
        chatbotSeq = chatbot.seq,
        chatbotName = chatbot.name,
        chatbotProfile = chatbot.profileUrl,
        chatbotIsOpen = chatbot.isOpen,
        isChatAnonymous = chatbot.isChatAnonymous,
        lastMessage = lastMessage,
        lastChatTimeStamp = lastChatTimeStamp,
        isBadge = isBadge,
        usingChatbotProduct = chatbot.aiChatEnabledByUser
    )

fun Message.convertToMatchingRoomUI(
    db: MessageDatabase,
    channel: ParseableChannel,
    otherUserInfo: ParseableUser,
    chatbotInfo: ParseableUser
): ChatRoomUIItem.MatchingChatMessageItem {
    // Gift text carries a {{익명이름}} placeholder that is filled with the sender's name from db; if
    // userId is null or no user is found, the placeholder is replaced with an empty string.
    val parsedText = if( type == MessageType.Gift ) {
        val senderUser = userId?.let { db.findUser(it)?.name.orEmpty() }.orEmpty()
        text.replace("{{익명이름}}",senderUser)
    } else text

    // The badge is set only for unread messages whose sender is the other user, so unread messages
    // from anyone else raise no badge.
    return ChatRoomUIItem.MatchingChatMessageItem(
        channelId = channel.id,
        userProfileUrl = otherUserInfo.profileUrl,
        chatbotProfileUrl = chatbotInfo.profileUrl,
        title = "${otherUserInfo.name}, ${chatbotInfo.name}",
        lastMessage = parsedText,
        lastChatTimeStamp = created,
        isBadge = !isRead && userId == otherUserInfo.id
    )
}
