/*
 * Holds two ArrayLists of strings, kept apart as products and subscriptions.
 */
package billing.param


data class GetProductDetailsParam(
    val products: ArrayList<String>,
    val subscriptions: ArrayList<String>,
)
