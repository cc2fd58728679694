/*
 * Builds the products screen in Compose over the activity's view model and loads the products of
 * the chatbot given in the intent on every creation. A chosen product starts a purchase, passing
 * whether its type is SUBSCRIBE. Cancelling a product opens its unsubscribe terms.
 */
package com.evnetra.hellobot.chatbot_product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import chatbot.product.compose.CurrentChatbotProductsScreen
import com.evnetra.hellobot.chatbot_product.model.ChatbotConversationProduct.ConversationProductType

/**
 * A chatbot's conversation products: the one in use and those to buy; choosing one starts the Play
 * purchase of the base view model.
 */
class CurrentChatbotProductsActivity : CurrentChatbotProductsBaseActivity() {

    override val viewModel: CurrentChatbotProductsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the extra is missing it reads as -1, and that value goes to load unchanged.
        viewModel.load(intent.getIntExtra(EXTRA_CHATBOT_SEQ, -1))
        setContent {
            CurrentChatbotProductsScreen(
                model = viewModel,
                onProductSelected = { product, _, _ ->
                    viewModel.startPurchase(this, product.productId, product.type == ConversationProductType.SUBSCRIBE)
                },
                onProductCanceled = { ProductUnsubscribeTermsActivity.start(this, it) }
            )
        }
    }

    companion object {
        private const val EXTRA_CHATBOT_SEQ = "chatbotSeq"

        /**
         * This is the only way to set the chatbotSeq extra that onCreate reads.
         */
        fun createIntent(context: Context, chatbotSeq: Int): Intent =
            Intent(context, CurrentChatbotProductsActivity::class.java).putExtra(EXTRA_CHATBOT_SEQ, chatbotSeq)
    }
}
