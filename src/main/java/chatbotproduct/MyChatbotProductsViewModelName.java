/*
 * An abstract, static-only holder; getClassName returns one fixed string each time.
 */
package chatbotproduct;

/**
 * Holds only the fully qualified class name string; callers look the class up by this name.
 */
public abstract class MyChatbotProductsViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.chatbot_product.MyChatbotProductsViewModel";
    }
}
