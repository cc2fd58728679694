/*
 * Holds a product group string with a nullable price and packageSeq.
 */
package billing.param

data class GetProductsParam(
    val productGroup: String,
    val price: Int?,
    val packageSeq: Int?
)
