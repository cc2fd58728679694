/*
 * Opens the unsubscribe-terms screen for one product that is in use and keeps it open only while
 * that product can be read back. start() packs a UiChatbotProduct.Using into a parcelable Intent
 * extra. At setup, loadUsingFromIntent unpacks it and passes it to the view model, or finishes the
 * activity when it is missing. The Compose UI stacks a toolbar above
 * ProductUnsubscribeTermsScreen, and both close the activity.
 */
package com.evnetra.hellobot.chatbot_product

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatbot_product.model.UiChatbotProduct
import app.common.toolbar.ActionToolbar
import chatbot.product.compose.ProductUnsubscribeTermsScreen

class ProductUnsubscribeTermsActivity : ProductUnsubscribeTermsBaseActivity() {
    companion object {
        fun start(activity: Activity, data: UiChatbotProduct.Using) {
            // Intent extras only carry Parcelable values, so the product is converted first, using
            // the launching activity as context.
            val parcelableUsing = data.toParcelable(activity)

            val intent =
                Intent(activity, ProductUnsubscribeTermsActivity::class.java).apply {
                    // This key must match the one read in getUsingFromIntent, or the new activity
                    // finishes at once.
                    putExtra("product_seq", parcelableUsing)
                }
            activity.startActivity(intent)
        }
    }

    /**
     * API 33 and later use the typed overload; older versions use the deprecated one. Either way
     * the result is null when the intent or the extra is absent.
     */
    private fun getUsingFromIntent(): UiChatbotProduct.Using? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent?.getParcelableExtra(
                "product_seq",
                UiChatbotProduct.Using.ParcelableUsing::class.java,
            )?.toUsing()
        else
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra<UiChatbotProduct.Using.ParcelableUsing>("product_seq")?.toUsing()

    override val viewModel by viewModels<ProductUnsubscribeTermsViewModel>()

    override fun onSetup() = loadUsingFromIntent()

    @Composable
    override fun ComposeUi() {
        Column {
            ActionToolbar(
                title = stringResource(R.string.my_subscription_cancel_plan_screen_title),
                onBackClick = {
                    finish()
                },
            )

            ProductUnsubscribeTermsScreen(
                viewModel = viewModel,
                onClose = {
                    finish()
                },
            )
        }
    }

    private fun loadUsingFromIntent() {
        val using = getUsingFromIntent()
        // With no product, the view model would stay null, so the activity closes instead.
        if (using != null) {
            viewModel.setUsing(using)
        } else {
            finish()
        }
    }
}
