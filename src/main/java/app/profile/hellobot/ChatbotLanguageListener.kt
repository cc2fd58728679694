/*
 * Adapts the row's select callback to the view model. Every selected ChatBotLanguageData goes
 * unchanged to selectLanguage, and a row tapped again is passed on again.
 */
package app.profile.hellobot

import app.skill.holder.ChatBotLanguageViewHolder
import com.evnetra.hellobot.friend_profile.viewmodel.ChatbotLanguageSettingViewModel
import com.evnetra.hellobot.friends.model.response.ChatBotLanguageData

/**
 * Hands a language row's click to the chatbot language setting's view model as the pick.
 */
class ChatbotLanguageListener(
    private val viewModel: ChatbotLanguageSettingViewModel
) : ChatBotLanguageViewHolder.LanguageSelectListener {
    override fun onLanguageSelected(item: ChatBotLanguageData) {
        viewModel.selectLanguage(item)
    }
}
