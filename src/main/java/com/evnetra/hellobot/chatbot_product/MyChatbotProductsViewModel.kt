/*
 * Loads the user's chatbot product subscriptions once, at construction, and turns them into a flat
 * list of screen rows exposed through state. The state starts as Loading. It then becomes Success
 * with the mapped rows, or Error with the exception message. The Rx subscription is added to
 * disposables from the base class. Row selection flows the other way: selectProduct emits a triple
 * on eventFlow for the activity to act on.
 */
package com.evnetra.hellobot.chatbot_product

import androidx.lifecycle.viewModelScope
import app.chatbot.api.ChatbotProductApi
import app.base.AuthViewModel
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatbot_product.model.ChatBotProductsStateItem
import com.evnetra.hellobot.chatbot_product.model.response.ChatbotProducts
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import state.ChatbotProductState
import app.ui.text.ResourceText

class MyChatbotProductsViewModel(
    private val repository: ChatbotProductApi,
) :
    AuthViewModel() {
    /**
     * Loading is set before the request finishes, so the screen has a state to show at once. Later
     * writes happen on the main thread, through observeOn below.
     */
    private val stateFlow = MutableStateFlow<ChatbotProductState>(ChatbotProductState.Loading)
    val state: StateFlow<ChatbotProductState>
        get() = stateFlow

    /**
     * With no replay and no extra buffer, a value emitted when no collector is active, for example
     * while the activity is stopped, is dropped rather than delivered later.
     */
    private val eventSharedFlow = MutableSharedFlow<Triple<Int, String, String>>()
    val eventFlow: SharedFlow<Triple<Int, String, String>> = eventSharedFlow.asSharedFlow()

    init {
        // Because this runs in init, the request is made once per view model instance and is not
        // repeated when the activity is recreated.
        loadSubscription()
    }

    private fun loadSubscription() {
        repository
            .getChatbotProductSubscription()
            .map { response -> mapResponse(response = response as ChatbotProducts) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    stateFlow.value = ChatbotProductState.Error(it.localizedMessage ?: "Unknown error")
                },
                onSuccess = {
                    @Suppress("UNCHECKED_CAST")
                    stateFlow.value = ChatbotProductState.Success(it as List<ChatBotProductsStateItem>)
                }
            ).addTo(disposables)
    }

    private fun mapResponse(response: ChatbotProducts): List<ChatBotProductsStateItem> {
        var recyclerViewItems: MutableList<ChatBotProductsStateItem> = arrayListOf()
        // When there are no available and no expired products, the result is empty and has no
        // header row.
        if (response.available.size + response.expired.size == 0) {
            return emptyList()
        } else {
            // Uses name first, then publicName, and falls back to an empty string.
            val name = appConfig.user.name ?: appConfig.user.publicName ?: ""
            // The header's count comes from availableCount in the response, not from the size of
            // the available list.
            val info = ChatBotProductsStateItem.CurrentInfo(
                userName = name,
                count = response.availableCount,
            )
            recyclerViewItems.add(info)
            // Each section gets a category row only if it has items. For example, 2 available and
            // 1 expired products give 6 rows: CurrentInfo, the active label, 2 Products, the
            // expire label, and 1 Products.
            if (response.available.isNotEmpty()) {
                recyclerViewItems.add(
                    ChatBotProductsStateItem.Category(
                        ResourceText(
                            R.string.my_subscription_screen_label_active
                        )
                    )
                )
                recyclerViewItems.addAll(response.available.map { chatbotProduct ->
                    ChatBotProductsStateItem.Products(
                        data = chatbotProduct.toUiChatbotProduct(),
                    )
                })
            }
            if (response.expired.isNotEmpty()) {
                recyclerViewItems.add(
                    ChatBotProductsStateItem.Category(
                        ResourceText(
                            R.string.my_subscription_screen_label_expire
                        )
                    )
                )
                recyclerViewItems.addAll(response.expired.map { chatbotProduct ->
                    ChatBotProductsStateItem.Products(
                        data = chatbotProduct.toUiChatbotProduct(),
                    )
                })
            }
            return recyclerViewItems
        }
    }

    /**
     * A coroutine is launched because emit is a suspending call. It is cancelled if the view model
     * is cleared before the emission completes.
     */
    fun selectProduct(id: Int, productId: String, productName: String) = viewModelScope.launch {
        eventSharedFlow.emit(Triple(id, productId, productName))
    }
}
