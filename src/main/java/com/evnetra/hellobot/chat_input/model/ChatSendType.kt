/*
 * Kinds of outgoing chat action: plain text, a premium skill by sequence number, or a gift with
 * hearts and gift sequence.
 */
package com.evnetra.hellobot.chat_input.model

sealed class ChatSendType {
    class Text(val text: String) : ChatSendType()

    // 구매 프리미엄 스킬
    class PremiumSkill(val seq: Int) : ChatSendType()

    // Gift specific
    class Gift(val heart: Int, val giftSeq: Int) : ChatSendType()
}
