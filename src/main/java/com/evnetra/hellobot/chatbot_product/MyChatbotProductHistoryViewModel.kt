/*
 * Keeps the history as one Data list that grows page by page. show appends a page's entries after
 * the rows it is given, then adds a LoadMore row that holds the page's nextQuery. loadMore strips
 * that trailing row and requests the next page with its query. The loadingPage flag stops a second
 * page request from starting while one is in flight.
 */
package com.evnetra.hellobot.chatbot_product

import androidx.lifecycle.viewModelScope
import app.base.AuthViewModel
import app.chatbot.api.ChatbotProductApi
import com.evnetra.hellobot.chatbot_product.model.UiChatbotProduct
import com.evnetra.hellobot.chatbot_product.model.response.ChatbotProductHistoryResponse
import com.evnetra.hellobot.chatbot_product.state.ChatbotProductHistoryState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The purchase history of one chatbot product (api/chatbot-product/{productSeq}/history), paged
 * through the nextQuery the server gives; a LoadMore row ends the list while a next page exists.
 */
class MyChatbotProductHistoryViewModel(
    private val repository: ChatbotProductApi,
) : AuthViewModel() {

    private val stateFlow = MutableStateFlow<ChatbotProductHistoryState>(ChatbotProductHistoryState.Init)
    val state: StateFlow<ChatbotProductHistoryState>
        get() = stateFlow

    /**
     * With no replay, an event emitted while no collector is active is dropped.
     */
    private val optionsFlow = MutableSharedFlow<UiChatbotProduct.Product>()
    /** A product whose options (unsubscribe terms) were asked for. */
    val productOptions: SharedFlow<UiChatbotProduct.Product> = optionsFlow.asSharedFlow()

    /**
     * Set when a request starts and cleared in doFinally, on the main thread, after success, error
     * or disposal.
     */
    private var loadingPage = false

    /**
     * Shows Loading and replaces any list, whereas loadMore keeps the rows already shown; this
     * call does not check loadingPage.
     */
    fun load(productSeq: Int) {
        stateFlow.value = ChatbotProductHistoryState.Loading
        show(repository.getChatbotProductHistory(productSeq), emptyList())
    }

    /** Loads the next page when the list ends in a LoadMore row; otherwise does nothing. */
    fun loadMore() {
        val current = (stateFlow.value as? ChatbotProductHistoryState.Data)?.products ?: return
        val next = current.lastOrNull() as? UiChatbotProduct.LoadMore ?: return
        if (loadingPage) return
        // Example: rows [h1, h2, LoadMore(q)] request page q and keep [h1, h2], so the new page
        // follows h2. If the new page has a nextQuery, a fresh LoadMore row ends the list.
        show(repository.getMoreChatbotProductHistory(next.nextQuery), current.dropLast(1))
    }

    fun showProductOptions(product: UiChatbotProduct.Product) = viewModelScope.launch {
        optionsFlow.emit(product)
    }

    private fun show(page: io.reactivex.Single<*>, before: List<UiChatbotProduct>) {
        loadingPage = true
        // A failed page replaces the whole list with Error, including the rows from earlier pages.
        page.map { it as ChatbotProductHistoryResponse }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loadingPage = false }
            .subscribeBy(
                onError = { stateFlow.value = ChatbotProductHistoryState.Error(it.localizedMessage ?: "Unknown error") },
                onSuccess = { response ->
                    val list = before + response.histories.map { it.toUiChatbotProduct() }
                    stateFlow.value = ChatbotProductHistoryState.Data(
                        response.nextQuery?.let { list + UiChatbotProduct.LoadMore(it) } ?: list
                    )
                }
            ).addTo(disposables)
    }
}
