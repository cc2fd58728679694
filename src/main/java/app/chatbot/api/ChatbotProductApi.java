/*
 * Declares chatbot product calls, each returning an RxJava Single: subscribing with order, price
 * and purchase token, and fetching products, details, subscriptions and history by duration or
 * from a given URI.
 */
package app.chatbot.api;

import io.reactivex.Single;

public interface ChatbotProductApi {
    Single subscribeChatbotProduct2(String orderId,
            String productId,
            String currency,
            float amount,
            String purchaseToken);

    Single getChatbotProduct(int characterId);

    Single getChatbotProductDetail(int productId);

    Single getChatbotProductSubscription();

    Single getChatbotProductHistory(int duration);

    Single getMoreChatbotProductHistory(String uri);
}
