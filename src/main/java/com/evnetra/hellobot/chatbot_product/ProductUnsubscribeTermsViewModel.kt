/*
 * Holds the product the unsubscribe screen works on as a StateFlow, which is null until the
 * activity calls setUsing.
 */
package com.evnetra.hellobot.chatbot_product

import app.base.BaseDisposableViewModel
import com.evnetra.hellobot.chatbot_product.model.ChatbotProductHistory
import com.evnetra.hellobot.chatbot_product.model.UiChatbotProduct
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ProductUnsubscribeTermsViewModel @Inject constructor() : BaseDisposableViewModel() {
    private val mutableUsing = MutableStateFlow<UiChatbotProduct.Using?>(null)
    private val using: StateFlow<UiChatbotProduct.Using?> = mutableUsing

    /**
     * Reads the current value once rather than observing it, so before setUsing it returns
     * UNKNOWN.
     */
    fun getOsType(): ChatbotProductHistory.OS = using.value?.os ?: ChatbotProductHistory.OS.UNKNOWN

    fun getUsing(): StateFlow<UiChatbotProduct.Using?> = using

    /**
     * Collectors of getUsing see the new value, unless it equals the current one, since StateFlow
     * skips equal values.
     */
    fun setUsing(usingProduct: UiChatbotProduct.Using) {
        mutableUsing.value = usingProduct
    }
}
