/*
 * Shows a purchase-complete dialog whose Compose screen is built from the Data in dialogParams,
 * and sends an analytics event when it is shown. Callers set dialogParams and optionally the two
 * action callbacks before showing it. If dialogParams is null, the ComposeView renders nothing and
 * no event is sent. The screen gets three callbacks: primary, secondary and close, and only close
 * dismisses the dialog.
 */
package com.evnetra.hellobot.chatbot_product

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import chatbot.product.compose.ChatbotProductPurchaseCompleteScreen
import app.ui.text.UiText
import com.evnetra.hellobot.chatbot_product.model.ChatbotConversationProduct
import ui.base.BaseViewModelDialogFragment
import ui.window.ChatbotProductViewModel
import analytics.Analytics

class ChatbotProductPurchaseCompleteDialog :
    BaseViewModelDialogFragment<ChatbotProductViewModel>() {

    override val viewModel: ChatbotProductViewModel by viewModels()

    /**
     * A plain var, not Compose state, so changing it after the content has been composed does not
     * redraw the screen.
     */
    var dialogParams: Data? = null
    /**
     * A null callback makes its button do nothing, and neither action closes the dialog by itself.
     */
    var onPrimaryAction: (() -> Unit)? = null
    var onSecondaryAction: (() -> Unit)? = null

    override fun createContentView(): View {
        return ComposeView(requireContext()).apply {
            setContent {
                dialogParams?.let { dialogParams ->
                    ChatbotProductPurchaseCompleteScreen(
                        dialogParams,
                        {
                            onPrimaryAction?.invoke()
                        },
                        {
                            onSecondaryAction?.invoke()
                        },
                        {
                            dismiss()
                        }
                    )
                }
            }
        }
    }

    override fun initViews() {
    }

    override fun initObservers() {
    }

    /**
     * Sends the event once per call, right after the dialog is queued, and only when dialogParams
     * is set.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        dialogParams?.gaEventParam?.let { gaEventParam ->
            // Report that the purchase-complete dialog was shown
            Analytics.sendProductPurchaseCompleteEvent(
                gaEventParam.chatbotSeq,
                gaEventParam.chatbotName,
                gaEventParam.chatbotBundleSeq,
                gaEventParam.chatbotLanguage,
                gaEventParam.productId,
                gaEventParam.productName
            )
        }
    }

    data class Data(
        val imageUrl: String,
        val name: String,
        val period: String,
        val days: Int,
        val buttonText: UiText,
        val subText: UiText,
        val type: ChatbotConversationProduct.ConversationProductType,
        val gaEventParam: GaEventParam
    ) {
        /**
         * Passed field by field to the analytics call in show; the bundle sequence and language
         * may be null.
         */
        data class GaEventParam(
            val chatbotSeq: Int,
            val chatbotName: String,
            val chatbotBundleSeq: Int?,
            val chatbotLanguage: String?,
            val productId: String,
            val productName: String
        )
    }

    companion object
}
