/*
 * Wraps exactly one Product in an immutable data class.
 */
package co.vellezo.offerwall.integration.points.data

data class ProductInfo(
        val product: Product
)
