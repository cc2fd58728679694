/*
 * Loads one chatbot's products in a single Rx chain: connect Play Billing, fetch the server's
 * product detail, query Play for those products, then publish the joined result as a Data state.
 * The purchase base class calls back through loadProducts, showLoading and showPurchaseHistory,
 * which read the current state. The selection getters only expose flows held by the base class.
 */
package com.evnetra.hellobot.chatbot_product

import app.billing.getBasePlanId
import app.billing.getCurrencyCode
import app.billing2.BillingManager
import app.chatbot.api.ChatbotProductApi
import chatbot.product.state.CurrentChatbotProductState
import com.evnetra.hellobot.chatbot_product.model.ChatbotConversationProduct
import com.evnetra.hellobot.chatbot_product.model.ChatbotProductHistory
import com.evnetra.hellobot.chatbot_product.model.UiChatbotProduct
import com.evnetra.hellobot.chatbot_product.model.UiCurrentChatbotProduct
import com.evnetra.hellobot.chatbot_product.model.response.CurrentChatbotProductResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A chatbot's conversation products (api/chatbot-product/subscription) beside the one in use,
 * priced from Play Billing: a server product Play does not know is left out. Buying goes through
 * the base purchase flow, which a purchase Play never completes does not pass.
 */
class CurrentChatbotProductsViewModel(
    repository: ChatbotProductApi,
    billingService: BillingManager,
) : ChatbotProductPurchaseViewModel(
    repository = repository,
    billingService = billingService,
) {

    /**
     * Starts as Loading, so the screen shows progress until the first load completes.
     */
    private val stateFlow = MutableStateFlow<CurrentChatbotProductState>(CurrentChatbotProductState.Loading)

    fun currentState(): StateFlow<CurrentChatbotProductState> = stateFlow

    fun selectedPurchasable(): StateFlow<UiChatbotProduct.Purchasable?> = selectedProduct

    fun selectedConversationProductType(): StateFlow<ChatbotConversationProduct.ConversationProductType> = conversionType

    fun selectPurchasable(product: UiChatbotProduct.Purchasable) = setSelectedProduct(product)

    fun load(chatbotSeq: Int) {
        // Reset first, so a reload shows loading instead of the previous list.
        stateFlow.value = CurrentChatbotProductState.Loading
        // Any failure along the chain ends in one Error state carrying the failure's message. This
        // covers the billing connection, the server call and the Play query.
        billingService
            .connect(::verifyPurchases)
            .flatMap { (repository.getChatbotProductDetail(chatbotSeq) as Single<*>).map { it as CurrentChatbotProductResponse } }
            .flatMap { response ->
                if (response.chatbotProducts.isEmpty()) {
                    // An empty server list skips the Play query and pairs the response with an
                    // empty detail list.
                    Single.just(response to emptyList())
                } else {
                    // Each server product is later matched to the Play detail with the same
                    // productId. Example: server products a, b, c with Play details for a and c
                    // give the list a, c, in server order. The active product is kept only when it
                    // maps to a Using item, otherwise it is null.
                    billingService.queryProducts(response.chatbotProducts).map { response to it }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { stateFlow.value = CurrentChatbotProductState.Error(it.localizedMessage ?: "Unknown error") },
                onSuccess = { (response, details) ->
                    val products = response.chatbotProducts.mapNotNull { product ->
                        details.firstOrNull { it.productId == product.productId }
                            ?.let { product.toUiChatbotProduct(it.getBasePlanId(), it.getCurrencyCode()) }
                    }
                    stateFlow.value = CurrentChatbotProductState.Data(
                        UiCurrentChatbotProduct(
                            chatbot = response.chatbot,
                            chatbotProducts = products,
                            activeChatbotProduct = response.activeChatbotProduct?.toUiChatbotProduct() as? UiChatbotProduct.Using
                        )
                    )
                }
            ).addTo(disposables)
    }

    /**
     * Answers the base class only from loaded data: before Data arrives, or for a type with no
     * product, it returns an empty list.
     */
    override fun loadProducts(
        conversionType: ChatbotConversationProduct.ConversationProductType
    ): List<UiChatbotProduct.Purchasable> =
        (stateFlow.value as? CurrentChatbotProductState.Data)?.data?.chatbotProducts
            ?.filter { it.type == conversionType }
            .orEmpty()

    /**
     * Marks the current Data as loading; in Loading or Error state the call is dropped.
     */
    override fun showLoading() {
        (stateFlow.value as? CurrentChatbotProductState.Data)?.let { stateFlow.value = it.copy(isLoading = true) }
    }

    /**
     * Clears the isLoading flag that showLoading set, again only while the state is Data.
     */
    override fun showPurchaseHistory(chatbotProductHistory: ChatbotProductHistory?) {
        (stateFlow.value as? CurrentChatbotProductState.Data)?.let { stateFlow.value = it.copy(isLoading = false) }
    }
}
