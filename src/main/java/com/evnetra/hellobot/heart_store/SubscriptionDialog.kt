/*
 * Shows a confirm dialog for one subscription product. show puts the product in the fragment
 * arguments and keeps the listener in a field. onCreateDialog reads the product back and builds an
 * AlertDialog whose OK button hands it to that listener; Cancel only dismisses.
 */
package com.evnetra.hellobot.heart_store

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.store.ProductListener
import com.evnetra.hellobot.R
import com.evnetra.hellobot.heart_store.model.StoreProduct

/**
 * Asks before a subscription is bought: the product's name, its price and period; confirming hands
 * the product back to the store's listener, which runs the purchase.
 */
class SubscriptionDialog : DialogFragment() {

    /**
     * Set only by show, so a dialog the FragmentManager recreates on its own has a null listener
     * and its OK press does nothing.
     */
    private var listener: ProductListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment has no arguments or no product under this key; show always sets
        // both.
        val product = requireArguments().getParcelable<StoreProduct>("store_product_data")!!
        // Prefers the discount price and drops nulls, e.g. "4.99" and "month" give "4.99 / month";
        // with no period only the price remains.
        val price = listOfNotNull(product.discountPriceString ?: product.priceString, product.subscriptionPeriod).joinToString(" / ")
        return AlertDialog.Builder(requireContext())
            .setTitle(product.productName)
            .setMessage(listOfNotNull(product.description, price).joinToString("\n"))
            .setPositiveButton(R.string.common_label_ok) { _, _ -> listener?.onProductPurchased(product) }
            .setNegativeButton(R.string.common_label_cancel, null)
            .create()
    }

    companion object {
        private const val TAG = "SUBSCRIPTION"

        fun show(fragmentManager: FragmentManager, product: StoreProduct, listener: ProductListener) {
            // A second call while the tagged dialog still exists is ignored, so repeated taps open
            // one dialog.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            SubscriptionDialog().apply {
                this.listener = listener
                arguments = bundleOf("store_product_data" to product)
            }.show(fragmentManager, TAG)
        }
    }
}
