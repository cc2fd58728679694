package co.vellezo.offerwall.data

/**
 * Wraps a single ShareLink object in an outer result object.
 */
data class ShareLinkResult(
    val shareLink: ShareLink
)
