/*
 * Shows the user's chatbot products in a Compose screen, with a toolbar above
 * MyChatbotProductsScreen. While the activity is at least STARTED, it collects two flows from the
 * view model. Each Success on state logs an analytics event. Each triple on eventFlow opens
 * MyChatbotProductHistoryActivity. repeatOnLifecycle stops both collections when the activity
 * falls below STARTED and starts them again when it returns.
 */
package com.evnetra.hellobot.chatbot_product

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evnetra.hellobot.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import chatbot.product.compose.MyChatbotProductsScreen
import state.ChatbotProductState
import app.common.toolbar.ActionToolbar

class MyChatbotProductsActivity : MyChatbotProductsBaseActivity("myChatbotProductsActivity") {
    companion object {
        fun start(activity: Activity?) {
            // A null activity makes start do nothing, so callers can pass an activity that may be
            // absent.
            if (activity == null) {
                return
            }
            val intent = createIntent(activity)
            activity.startActivity(intent)
        }

        fun createIntent(context: Context): Intent {
            return Intent(context, MyChatbotProductsActivity::class.java)
        }
    }

    /**
     * viewModels() resolves the view model lazily on first access and keeps it across
     * configuration changes.
     */
    override val viewModel: MyChatbotProductsViewModel by viewModels()

    override fun onSetup() {
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            // After a restart this collection reads the StateFlow's current value again, so a
            // Success that is already held logs the analytics event once more.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collectLatest {
                    when (it) {
                        is ChatbotProductState.Success -> {
                            Analytics.RelationAnalytics.onMyChatbotProductsLoaded()
                        }

                        else -> {}
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The triple is (id, productId, productName) in that order, as emitted by the view
                // model's selectProduct.
                viewModel.eventFlow.collectLatest {
                    MyChatbotProductHistoryActivity.start(
                        this@MyChatbotProductsActivity,
                        it.first,
                        it.second,
                        it.third,
                    )
                }
            }
        }
    }

    @Composable
    override fun ComposeUi() {
        Column {
            // The toolbar's back action finishes the activity.
            ActionToolbar(
                title = stringResource(R.string.my_subscription_screen_title),
                onBackClick = {
                    finish()
                }
            )
            MyChatbotProductsScreen(viewModel)
        }
    }
}
