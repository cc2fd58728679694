/*
 * Shows a dialog whose Compose content is built from `data` and `onConfirm`, both of which callers
 * assign before calling show. The first callback passed to the screen invokes `onConfirm`, and the
 * second dismisses the dialog. Showing the dialog also logs an analytics event built from
 * `data.gaEventParam`. If `data` is null, the dialog shows empty content and logs no event.
 */
package com.evnetra.hellobot.chatbot_product

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import android.view.View
import chatbot.product.compose.ChatbotProductAlreadyScreen
import com.evnetra.hellobot.chatbot_product.model.ChatbotConversationProduct
import ui.base.BaseDialogFragment
import ui.window.ChatbotProductViewModel
import analytics.Analytics

class ChatbotProductAlreadyDialog:
    BaseDialogFragment<ChatbotProductViewModel>() {
    override val viewModel: ChatbotProductViewModel by viewModels()
    override fun initViews() {

    }

    override fun initObservers() {

    }

    override fun createContentView(): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // `data` is a plain property, not Compose state, so assigning it after the content
                // is composed does not redraw the screen.
                data?.let {
                    ChatbotProductAlreadyScreen(
                        remainDays = it.remainDays,
                            passInfo = it.passInfo,
                        {
                            // This callback does not dismiss the dialog itself; it only forwards
                            // to `onConfirm`, and does nothing if that is null.
                            onConfirm?.invoke()
                        },
                        {
                           dismiss()
                        }
                        )
                }
            }
        }
    }

    var data: Data? = null
    var onConfirm: (()->Unit)? = null

    /**
     * The event is logged after `super.show`, and only when `data` is set.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Report that the dialog was shown
        data?.let {
            Analytics.RelationAnalytics.logProductAlreadyDialogShown(
                it.gaEventParam.chatbotSeq,
                it.gaEventParam.chatbotName,
                it.gaEventParam.chatbotBundleSeq,
                it.gaEventParam.chatbotLanguage
            )
        }
    }

    companion object {}

    data class Data(
        val remainDays: Int,
        val passInfo: PassInfo,
        val gaEventParam: GaEventParam
    ) {
        data class PassInfo(
            val name: String,
            val period: String,
            val type: ChatbotConversationProduct.ConversationProductType,
        )

        /**
         * These are passed in declaration order to the analytics call; `chatbotBundleSeq` and
         * `chatbotLanguage` may be null.
         */
        data class GaEventParam(
            val chatbotSeq: Int,
            val chatbotName: String,
            val chatbotBundleSeq: Int?,
            val chatbotLanguage: String?
        )
    }
}
