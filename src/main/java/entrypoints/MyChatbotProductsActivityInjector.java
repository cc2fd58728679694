/*
 * Declares the one method that fills the injected fields of a MyChatbotProductsActivity.
 */
package entrypoints;

import com.evnetra.hellobot.chatbot_product.MyChatbotProductsActivity;

/**
 * Implemented by the generated component, which injects the MyChatbotProductsActivity.
 */
public interface MyChatbotProductsActivityInjector {
    void injectMyChatbotProductsActivity(MyChatbotProductsActivity myChatbotProductsActivity);
}
