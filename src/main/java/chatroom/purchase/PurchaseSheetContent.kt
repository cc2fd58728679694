/*
 * Sealed, so the set of contents is fixed, and a when over it needs no else branch while Products
 * is the only case. Products pairs what is shown with a Request that names the chatbot, its
 * optional bundle and language, and the request type.
 */
package chatroom.purchase

import com.evnetra.hellobot.chatbot_product.model.UiChatbotProduct
import com.evnetra.hellobot.chatroom.model.ChatbotProductRequestType

/**
 * What the purchase sheet shows: a title, the products, a message below them and the chatbot
 * request the products were offered for.
 */
sealed class PurchaseSheetContent {
    data class Products(
        val title: String,
        val products: List<UiChatbotProduct.Purchasable>,
        val message: String,
        val request: Request,
    ) : PurchaseSheetContent() {
        /** The chatbot the products belong to and why they were offered. */
        data class Request(
            val chatbotSeq: Int,
            val chatbotName: String,
            val chatbotBundleSeq: Int?,
            val chatbotLanguage: String?,
            val type: ChatbotProductRequestType,
        )
    }
}
