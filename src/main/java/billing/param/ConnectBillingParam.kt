/*
 * Carries a connect flag and a result callback that does nothing by default.
 */
package billing.param


data class ConnectBillingParam(
    val connect: Boolean,
    val callback: (Boolean, List<String>) -> Unit = { _, _ -> }
)
