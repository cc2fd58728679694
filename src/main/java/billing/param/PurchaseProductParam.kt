/*
 * Holds an Activity, a product id and a subscription flag that defaults to false.
 */
package billing.param

import android.app.Activity

data class PurchaseProductParam(
    val activity: Activity,
    val productId: String,
    val isSubscription: Boolean = false,
)
