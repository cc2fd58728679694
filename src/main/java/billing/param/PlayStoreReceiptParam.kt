/*
 * Pairs a receipt string with its signature string as one value.
 */
package billing.param

data class PlayStoreReceiptParam(
    val receipt: String,
    val signature: String,
)
