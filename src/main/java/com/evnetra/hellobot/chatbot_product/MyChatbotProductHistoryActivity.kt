/*
 * Shows one product's history in Compose, under a toolbar titled with the product name from the
 * intent. onSetup starts the load with the id extra. observeViewModel collects the view model's
 * product-options events while the activity is at least started. Only a Using product opens its
 * unsubscribe terms; other products are ignored.
 */
package com.evnetra.hellobot.chatbot_product

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.toolbar.ActionToolbar
import chatbot.product.compose.MyChatbotProductHistoryScreen
import com.evnetra.hellobot.chatbot_product.model.UiChatbotProduct
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The purchase history of one chatbot product, opened from MyChatbotProductsActivity; a Using
 * product's options lead to its unsubscribe terms.
 */
class MyChatbotProductHistoryActivity : MyChatbotProductHistoryBaseActivity("myChatbotProductHistoryActivity") {
    companion object {
        private const val EXTRA_ID = "id"
        private const val EXTRA_PRODUCT_ID = "productId"
        private const val EXTRA_PRODUCT_NAME = "productName"

        /**
         * Returns without starting anything when activity is null.
         */
        fun start(activity: Activity?, id: Int, productId: String, productName: String) {
            if (activity == null) {
                return
            }
            activity.startActivity(createIntent(activity, id, productId, productName))
        }

        /**
         * Writes the three extras that onSetup and ComposeUi read back.
         */
        fun createIntent(context: Context, id: Int, productId: String, productName: String): Intent =
            Intent(context, MyChatbotProductHistoryActivity::class.java)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_PRODUCT_ID, productId)
                .putExtra(EXTRA_PRODUCT_NAME, productName)
    }

    override val viewModel: MyChatbotProductHistoryViewModel by viewModels()

    override fun onSetup() {
        // When the id extra is missing it reads as -1, and that value goes to load unchanged.
        viewModel.load(intent.getIntExtra(EXTRA_ID, -1))
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return. productOptions comes from
            // a MutableSharedFlow with no replay, so an event emitted while the activity is
            // stopped is lost rather than delivered later.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.productOptions.collectLatest { product ->
                    (product as? UiChatbotProduct.Using)?.let { ProductUnsubscribeTermsActivity.start(this@MyChatbotProductHistoryActivity, it) }
                }
            }
        }
    }

    @Composable
    override fun ComposeUi() {
        Column {
            // When the name extra is missing, the title is empty.
            ActionToolbar(
                title = intent.getStringExtra(EXTRA_PRODUCT_NAME) ?: "",
                onBackClick = {
                    finish()
                }
            )
            MyChatbotProductHistoryScreen(viewModel)
        }
    }
}
