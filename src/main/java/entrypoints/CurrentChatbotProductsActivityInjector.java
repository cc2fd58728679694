/*
 * Declares the one method that fills the injected fields of a CurrentChatbotProductsActivity.
 */
package entrypoints;

import com.evnetra.hellobot.chatbot_product.CurrentChatbotProductsActivity;

/**
 * Implemented by the generated component, which injects the CurrentChatbotProductsActivity.
 */
public interface CurrentChatbotProductsActivityInjector {
    void injectCurrentChatbotProductsActivity(CurrentChatbotProductsActivity currentChatbotProductsActivity);
}
