/*
 * A single inject method; calling it with the activity fills that activity's injected fields.
 */
package search;

import com.evnetra.hellobot.search.ChatbotSearchActivity;

/**
 * Implemented by the generated component, which injects the ChatbotSearchActivity.
 */
public interface ChatbotSearchInjector {
    void inject(ChatbotSearchActivity chatbotSearchActivity);
}
