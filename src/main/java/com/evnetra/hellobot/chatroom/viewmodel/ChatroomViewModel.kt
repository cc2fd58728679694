/*
 * Abstract base for the chat room panels' view models. It passes both repositories on to
 * ChatbotViewModel and supplies a chatbot name and a default screen name.
 */
package com.evnetra.hellobot.chatroom.viewmodel

import analytics.PurchaseEvent
import app.skill.PremiumSkillSource
import chatbot.friends.repository.ChatbotRepository

/**
 * A view model of the chat room's panels: the room's chatbot comes from the loaded profile, and
 * purchase events started here carry the chat room's screen name unless a panel names its own.
 */
abstract class ChatroomViewModel(
    chatbotRepository: ChatbotRepository,
    premiumRepository: PremiumSkillSource
) : ChatbotViewModel(chatbotRepository, premiumRepository) {

    /** Empty until the chatbot's profile is loaded. */
    override val chatbotName: String
        get() = chatbot?.name ?: ""

    /**
     * ChatFixedMenuInputViewModel overrides this to join the fixed-menu value onto the chat room
     * value.
     */
    open fun getScreenName(): String = PurchaseEvent.Chatroom.value
}
