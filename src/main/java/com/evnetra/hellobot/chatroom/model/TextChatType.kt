/*
 * Names the three kinds of text chat available.
 */
package com.evnetra.hellobot.chatroom.model

enum class TextChatType {
    Normal
    , AiChat // AI채팅
    , Matching
}
