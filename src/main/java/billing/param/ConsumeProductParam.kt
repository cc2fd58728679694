package billing.param

import app.obbevo.ApiService

/**
 * Holds the service to call and the order id to consume for one order.
 */
data class ConsumeProductParam(
    val api: ApiService,
    val orderId: String,
)
