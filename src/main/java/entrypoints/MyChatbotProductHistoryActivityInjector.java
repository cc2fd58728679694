/*
 * Declares the one method that fills the injected fields of a MyChatbotProductHistoryActivity.
 */
package entrypoints;

import com.evnetra.hellobot.chatbot_product.MyChatbotProductHistoryActivity;

/**
 * Implemented by the generated component, which injects the MyChatbotProductHistoryActivity.
 */
public interface MyChatbotProductHistoryActivityInjector {
    void injectMyChatbotProductHistoryActivity(MyChatbotProductHistoryActivity myChatbotProductHistoryActivity);
}
