package co.vellezo.offerwall.data

/**
 * An error of the offerwall: the body of a 4xx answer from its servers (read by Gson), or one the
 * SDK reports itself with its code and message.
 */
data class VellezoError(
    val code: Int = 0,
    val message: String? = null,
    /** A dialog the server wants shown for this error, if any. */
    val dialog: CustomDialog? = null
)
