/*
 * Holds a HeartRepository and an order id string, passed together as one argument.
 */
package billing.param

import app.heartstore.HeartRepository

data class ConsumeProductParam(
    val api: HeartRepository,
    val orderId: String,
)
