/*
 * Fetches chatbot product data through the service held by networkManager and turns each wrapped
 * Moshi response into a model type. Every public method takes a Single from the service and moves
 * downstream work onto the io scheduler with observeOn. It then maps the response's data field by
 * casting it to the type that call expects. The casting is done either by the private functions or
 * by the private singleton mapper objects, which are passed to map as function values. Nothing is
 * cached or shared between calls, so each call issues its own request.
 */
package app.chatbot.api

import com.evnetra.hellobot.chatbot_product.model.ChatbotConversationProduct
import com.evnetra.hellobot.chatbot_product.model.ChatbotProductHistory
import com.evnetra.hellobot.chatbot_product.model.response.ChatbotProductHistoryResponse
import com.evnetra.hellobot.chatbot_product.model.response.ChatbotProductSubscriptionResponse
import com.evnetra.hellobot.chatbot_product.model.response.ChatbotProducts
import com.evnetra.hellobot.chatbot_product.model.response.CurrentChatbotProductResponse
import com.evnetra.hellobot.util.parser.moshi.MoshiBaseResponse
import network.ServiceRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.common.util.MapBodyConverter

class ChatbotProductRepositoryImpl(private val networkManager: ServiceRepository) :
    ChatbotProductApi {
    /**
     * Returns the whole current-product response. getChatbotProduct makes the same service request
     * but keeps only the product list.
     */
    override fun getChatbotProductDetail(chatbotId: Int): Single<CurrentChatbotProductResponse> = networkManager
        .service.getCurrentChatbotProduct(chatbotId)
        .observeOn(Schedulers.io()).map(::mapCurrentProductResponse)

    override fun getChatbotProductHistory(chatbotId: Int): Single<ChatbotProductHistoryResponse> =
        networkManager.service.getChatbotProductHistory(chatbotId).observeOn(Schedulers.io()).map(
            ::mapHistoryResponse
        )

    /**
     * CurrentProductsMapper unwraps the response and returns only chatbotProducts, so callers get
     * the list without the surrounding response fields.
     */
    override fun getChatbotProduct(chatbotId: Int): Single<List<ChatbotConversationProduct>> =
        networkManager.service.getCurrentChatbotProduct(chatbotId).observeOn(Schedulers.io())
            .map(CurrentProductsMapper)

    /**
     * nextQuery is passed to the service unchanged, and the later page is cast to the same
     * response type as the first history page.
     */
    override fun getMoreChatbotProductHistory(nextQuery: String): Single<ChatbotProductHistoryResponse> =
        networkManager.service.getMoreChatbotProductHistory(nextQuery).observeOn(Schedulers.io()).map(
            ::mapMoreHistoryResponse
        )

    override fun getChatbotProductSubscription(): Single<ChatbotProducts> =
        networkManager.service.getChatbotProductSubscription().observeOn(Schedulers.io()).map(
            SubscriptionProductsMapper
        )

    override fun subscribeChatbotProduct2(
        productId: String,
        receipt: String,
        signature: String,
        price: Float,
        paidCurrency: String
    ): Single<ChatbotProductHistory> {
        // The price is sent under the key paidPrice, and the map mixes String and Float values,
        // which MapBodyConverter receives as they are.
        val bodyMap = mapOf(
            "productId" to productId,
            "receipt" to receipt,
            "signature" to signature,
            "paidPrice" to price,
            "paidCurrency" to paidCurrency
        )
        return networkManager.service
            .subscribeChatbotProduct(MapBodyConverter.convert(bodyMap)).observeOn(Schedulers.io()).map(ProductHistoryMapper)
    }

    /**
     * If data is null or of another type, the cast throws inside map and the Single fails with
     * that error instead of emitting a value.
     */
    private fun mapCurrentProductResponse(moshiBaseResponse: MoshiBaseResponse<*>): CurrentChatbotProductResponse {
        return moshiBaseResponse.data as CurrentChatbotProductResponse
    }

    private fun mapHistoryResponse(moshiBaseResponse: MoshiBaseResponse<*>): ChatbotProductHistoryResponse {
        return moshiBaseResponse.data as ChatbotProductHistoryResponse
    }

    private fun mapMoreHistoryResponse(moshiBaseResponse: MoshiBaseResponse<*>): ChatbotProductHistoryResponse {
        return moshiBaseResponse.data as ChatbotProductHistoryResponse
    }

    private object CurrentProductsMapper : (MoshiBaseResponse<*>) -> List<ChatbotConversationProduct> {
        override fun invoke(response: MoshiBaseResponse<*>): List<ChatbotConversationProduct> {
            return (response.data as CurrentChatbotProductResponse).chatbotProducts
        }
    }

    private object SubscriptionProductsMapper : (MoshiBaseResponse<*>) -> ChatbotProducts {
        override fun invoke(response: MoshiBaseResponse<*>): ChatbotProducts {
            return (response.data as ChatbotProductSubscriptionResponse).chatbotProduct
        }
    }

    private object ProductHistoryMapper : (MoshiBaseResponse<*>) -> ChatbotProductHistory {
        override fun invoke(response: MoshiBaseResponse<*>): ChatbotProductHistory {
            return response.data as ChatbotProductHistory
        }
    }
}
