/*
 * Drives a chatroom popup that offers chatbot products for purchase, publishing each step as a
 * ChatroomChatbotProductsState. startPurchaseFlow connects billing, then loadProductsFor fetches
 * the server's product list for the chatbot, keeps only entries that billing also knows, and
 * builds the popup Data. The chatbot and request type from the last startPurchaseFlow call are
 * kept so that observeSignup can run the flow again after signup. refreshPurchases sets a
 * refreshing flag that showPurchaseHistory clears, emitting one consumeRequests event at that
 * point; the base class's purchase logic reads products back through loadProducts.
 */
package com.evnetra.hellobot.chatroom.viewmodel

import androidx.lifecycle.viewModelScope
import app.billing2.BillingManager
import app.billing.getBasePlanId
import app.billing.getCurrencyCode
import app.chatbot.api.ChatbotProductApi
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatbot_product.ChatbotProductPurchaseViewModel
import com.evnetra.hellobot.chatbot_product.model.ChatbotConversationProduct
import com.evnetra.hellobot.chatbot_product.model.ChatbotProductHistory
import com.evnetra.hellobot.chatbot_product.model.UiChatbotProduct
import com.evnetra.hellobot.chatroom.model.ChatbotProductRequestType
import com.evnetra.hellobot.chatroom.model.state.ChatroomChatbotProductsState
import com.evnetra.hellobot.friends.model.ChatbotData
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.ui.text.ResourceText

/**
 * ViewModel responsible for loading chatbot products from the server, mapping them onto
 * [UiChatbotProduct.Purchasable] entries, and exposing the state for UI consumption and the
 * `consumeRequests` event stream.
 */
class ChatroomChatbotProductsViewModel(
    repository: ChatbotProductApi,
    billingService: BillingManager,
) : ChatbotProductPurchaseViewModel(
    repository = repository,
    billingService = billingService,
) {

    /**
     * Starts as Dismiss; every later change is written on the main thread by the subscribers and
     * overrides below.
     */
    private val _uiState =
        MutableStateFlow<ChatroomChatbotProductsState>(ChatroomChatbotProductsState.Dismiss)
    val uiState: StateFlow<ChatroomChatbotProductsState>
        get() = _uiState

    /**
     * Default MutableSharedFlow has no replay or buffer, so a value emitted while nothing is
     * collecting is lost.
     */
    private val _pendingMessages = MutableSharedFlow<String?>()
    val pendingMessages: SharedFlow<String?> = _pendingMessages.asSharedFlow()

    private val _consumeRequests = MutableSharedFlow<Unit>()
    val consumeRequests: SharedFlow<Unit> = _consumeRequests.asSharedFlow()

    /**
     * Set only by startPurchaseFlow and reused by observeSignup and sendPendingMessage; both stay
     * null until that first call.
     */
    private var requestType: ChatbotProductRequestType? = null
    private var chatbot: ChatbotData? = null
    /**
     * Marks a refresh in progress so that only a showPurchaseHistory call following
     * refreshPurchases emits a consume request.
     */
    private var refreshing = false

    /**
     * On connection failure showPurchaseHistory(null) still runs, so loading ends and the consume
     * request is emitted even though nothing was verified.
     */
    fun refreshPurchases() {
        _uiState.value = ChatroomChatbotProductsState.Loading(true)
        refreshing = true
        billingService
            .connect(::verifyPurchases)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {},
                onError = {
                    showPurchaseHistory(null)
                }
            )
            .addTo(disposables)
    }

    /**
     * The chatbot and type are stored before billing connects, so a later signup can retry even if
     * this attempt fails. Products load only after the connection succeeds; a failure shows its
     * localized message, or "Unknown error".
     */
    fun startPurchaseFlow(
        chatbot: ChatbotData,
        type: ChatbotProductRequestType,
    ) {
        _uiState.value = ChatroomChatbotProductsState.Loading(true)
        this.chatbot = chatbot
        this.requestType = type
        billingService
            .connect(::verifyPurchases)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    loadProductsFor(chatbot, type)
                },
                onError = { error ->
                    _uiState.value =
                        ChatroomChatbotProductsState.Error(error.localizedMessage ?: "Unknown error")
                }
            )
            .addTo(disposables)
    }

    /**
     * Each call adds its own subscription, so calling it twice starts the purchase flow twice for
     * every signup emission. Emissions before startPurchaseFlow has stored a chatbot and type do
     * nothing.
     */
    fun observeSignup() {
        userSession.account()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { account ->
                    val chatbot = chatbot
                    val type = requestType
                    if (account.isSignup() && chatbot != null && type != null) {
                        startPurchaseFlow(chatbot, type)
                    }
                }
            )
            .addTo(disposables)
    }

    /**
     * Emits the last input message only when the stored type is PendingMessage; any other type, or
     * no type yet, emits null.
     */
    fun sendPendingMessage() = viewModelScope.launch {
        _pendingMessages.emit((requestType as? ChatbotProductRequestType.PendingMessage)?.lastInputMessage)
    }

    /**
     * Server order is kept and a server product is dropped when no billing product has the same
     * productId, the first match winning. Example: server [A, B, C] with billing [C, A] gives [A,
     * C]. An empty server list skips the billing query entirely.
     */
    private fun loadProductsFor(chatbot: ChatbotData, type: ChatbotProductRequestType) {
        (repository
            .getChatbotProduct(chatbot.seq) as Single<List<ChatbotConversationProduct>>)
            .flatMap { products ->
                if (products.isEmpty()) {
                    Single.just(emptyList<UiChatbotProduct.Purchasable>())
                } else {
                    billingService
                        .queryProducts(products)
                        .map { billingProducts ->
                            products.mapNotNull { serverProduct ->
                                val billingProduct = billingProducts
                                    .firstOrNull { it.productId == serverProduct.productId }
                                billingProduct?.let { serverProduct.toUiChatbotProduct(it.getBasePlanId(), it.getCurrencyCode()) }
                            }
                        }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { products ->
                    _uiState.value =
                        ChatroomChatbotProductsState.Loading(false)
                    if (products.isNullOrEmpty()) {
                        // Reached when the server returned nothing or when no server product
                        // matched billing.
                        _uiState.value =
                            ChatroomChatbotProductsState.Error(error = "No available product")
                    } else {
                        _uiState.value = buildPopupData(
                            type = type,
                            chatbot = chatbot,
                            products = ArrayList(products)
                        )
                    }
                },
                onError = { error ->
                    _uiState.value =
                        ChatroomChatbotProductsState.Error(error.localizedMessage ?: "Unknown error")
                }
            )
            .addTo(disposables)
    }

    /**
     * The title carries the user's name, or an empty string when there is none; both texts depend
     * only on which request type subtype is given.
     */
    private fun buildPopupData(
        type: ChatbotProductRequestType,
        chatbot: ChatbotData,
        products: List<UiChatbotProduct.Purchasable>,
    ): ChatroomChatbotProductsState.Data {
        val userName = userSession.user.name.orEmpty()
        val description = when (type) {
            is ChatbotProductRequestType.ExpiredProduct -> {
                ResourceText(R.string.chatroom_popup_description_end_paid, userName)
            }

            is ChatbotProductRequestType.ExhaustedFreeTurn -> {
                ResourceText(R.string.chatroom_popup_description_end_free_turn, userName)
            }

            is ChatbotProductRequestType.Message -> {
                ResourceText(R.string.chatroom_popup_description_suggest_subscription, userName)
            }
        }
        val descriptionSub = when (type) {
            is ChatbotProductRequestType.ExpiredProduct -> {
                // Expired products reuse the free-turn subtitle, so only the title differs between
                // these two cases.
                ResourceText(R.string.chatroom_popup_description_end_free_turn_sub)
            }

            is ChatbotProductRequestType.ExhaustedFreeTurn -> {
                ResourceText(R.string.chatroom_popup_description_end_free_turn_sub)
            }

            is ChatbotProductRequestType.Message -> {
                ResourceText(R.string.chatroom_popup_description_suggest_subscription_sub)
            }
        }
        return ChatroomChatbotProductsState.Data(
            chatbot = chatbot,
            dataList = products,
            title = description,
            description = descriptionSub,
            type = type
        )
    }

    /**
     * Returns the stored products of the given type, or an empty list whenever the current state
     * is not Data, such as during Loading or after an Error.
     */
    override fun loadProducts(
        type: ChatbotConversationProduct.ConversationProductType,
    ): List<UiChatbotProduct.Purchasable> {
        val currentState = _uiState.value as? ChatroomChatbotProductsState.Data
        return currentState
            ?.dataList
            ?.filter { it.type == type }
            .orEmpty()
    }

    override fun showLoading() {
        _uiState.value = ChatroomChatbotProductsState.Loading(true)
    }

    /**
     * The history argument is not read; only the loading state and the refreshing flag are
     * affected.
     */
    override fun showPurchaseHistory(history: ChatbotProductHistory?) {
        _uiState.value = ChatroomChatbotProductsState.Loading(false)
        if (refreshing) {
            // Cleared before emitting so that a later showPurchaseHistory call outside a refresh
            // emits nothing.
            refreshing = false
            viewModelScope.launch {
                _consumeRequests.emit(Unit)
            }
        }
    }
}
