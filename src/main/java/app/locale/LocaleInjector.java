/*
 * Declares the one call that injects dependencies into a ChatbotLanguageSettingActivity, made by
 * whatever implements it.
 */
package app.locale;

import com.evnetra.hellobot.friend_profile.ChatbotLanguageSettingActivity;

/**
 * Implemented by the generated component, which injects the ChatbotLanguageSettingActivity.
 */
public interface LocaleInjector {
    void injectChatbotLanguageSettingActivity(ChatbotLanguageSettingActivity chatbotLanguageSettingActivity);
}
