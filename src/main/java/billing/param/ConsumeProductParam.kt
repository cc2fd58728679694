package billing.param

import app.obbevo.HeartRepository

/**
 * Holds the service to call and the order id to consume for one order.
 */
data class ConsumeProductParam(
    val api: HeartRepository,
    val orderId: String,
)
