/*
 * Wraps a list of Product records in one immutable value.
 */
package co.vellezo.offerwall.integration.points.data

data class ProductList(
        val products: List<Product>
)
