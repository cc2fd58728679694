/*
 * Mirrors the chatbot-products view model's UI state in the chatroom: errors, loading flags, a
 * purchase bottom sheet and its dismissal. Each emission first resets the activity's loading and
 * then branches on the state type. A Data state builds and shows the sheet under a shared tag, so
 * both the duplicate check and the Dismiss branch can find it again through the fragment manager.
 * Buying from the sheet starts the purchase and logs it, and closing the sheet clears the product
 * state.
 */
package com.evnetra.hellobot.chatroom

import analytics.Analytics
import com.evnetra.hellobot.chatbot_product.model.ChatbotConversationProduct
import com.evnetra.hellobot.chatroom.model.state.ChatroomChatbotProductsState
import com.evnetra.hellobot.chatroom.viewmodel.ChatroomChatbotProductsViewModel
import kotlinx.coroutines.flow.collectLatest
import chatroom.purchase.PurchaseProductBottomSheet
import chatroom.purchase.PurchaseSheetContent

/**
 * Fragment tag shared by show, lookup and dismissal; changing it in only one place would break the
 * duplicate check and the dismissal.
 */
private const val PURCHASE_PRODUCTS_BOTTOM_SHEET = "PurchaseProductBottomSheet"

internal class ChatbotProductsCollector(private val viewModel: ChatroomChatbotProductsViewModel, private val activity: ChatroomActivity) {

    suspend fun collect() {
        // collectLatest cancels handling of an older state when a newer one arrives and suspends
        // until the flow completes, so this must run in its own coroutine.
        viewModel.uiState.collectLatest { state ->
            activity.resetLoading()
            when (state) {
                is ChatroomChatbotProductsState.Error -> {
                    activity.showErrorMessage(state.error)
                    ChatroomActivity.getProgressController(activity).hide()
                }
                is ChatroomChatbotProductsState.Loading -> {
                    ChatroomActivity.getLoadingController(activity).loading.show = state.show
                }
                is ChatroomChatbotProductsState.Data -> processPurchaseProduct(state, activity)
                is ChatroomChatbotProductsState.Dismiss -> {
                    val sheet = activity.supportFragmentManager.findFragmentByTag(PURCHASE_PRODUCTS_BOTTOM_SHEET)
                    if (sheet != null) {
                        (sheet as? PurchaseProductBottomSheet)?.dismiss()
                    }
                }
                else -> {
                    ChatroomActivity.getLoadingController(activity).loading.show = false
                    ChatroomActivity.clearProductState(activity)
                }
            }
        }
    }

    // Opens the purchase sheet only when none is shown yet
    private fun processPurchaseProduct(state: ChatroomChatbotProductsState.Data, activity: ChatroomActivity) {
        val fragment = activity.supportFragmentManager.findFragmentByTag(PURCHASE_PRODUCTS_BOTTOM_SHEET)
        if (fragment == null) {
            val bottomSheet = PurchaseProductBottomSheet()
            val chatbot = state.chatbot
            bottomSheet.owner = ChatroomActivity.getOwner(activity)
            val title = state.title.resolve(activity)
            val description = state.description.resolve(activity)
            val products = state.dataList
            val chatbotInfo = PurchaseSheetContent.Products.Request(
                chatbot.seq, chatbot.name, chatbot.bundleSeq, chatbot.languageCode, state.type
            )
            bottomSheet.params = PurchaseSheetContent.Products(
                title = title,
                products = products,
                message = description,
                request = chatbotInfo,
            )
            bottomSheet.setOnPurchase {
                // The purchase counts as a subscription only when the chosen product's type is
                // SUBSCRIBE.
                viewModel.startPurchase(activity, it.productId, it.type == ChatbotConversationProduct.ConversationProductType.SUBSCRIBE)
                Analytics.RelationAnalytics.logPurchaseClick(
                    chatbot.seq,
                    chatbot.name,
                    chatbot.bundleSeq,
                    chatbot.languageCode,
                    it.productId,
                    it.title
                )
                bottomSheet.dismiss()
            }
            bottomSheet.setOnDismiss {
                ChatroomActivity.clearProductState(activity)
                activity.refreshInput()
            }
            bottomSheet.show(activity.supportFragmentManager, PURCHASE_PRODUCTS_BOTTOM_SHEET)
        }
    }
}
