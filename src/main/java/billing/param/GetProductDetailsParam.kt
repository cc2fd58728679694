package billing.param

import com.android.billingclient.api.SkuDetails

/**
 * Keeps one-time products and subscriptions in separate lists.
 */
data class GetProductDetailsParam(
    val products: ArrayList<SkuDetails>,
    val subscriptions: ArrayList<SkuDetails>,
)
