/*
 * Wraps a list of Purchase records in one immutable value.
 */
package co.vellezo.offerwall.integration.points.data

data class PurchaseList(
        val purchases: List<Purchase>
)
