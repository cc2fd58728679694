package co.vellezo.offerwall.data

/**
 * Holds the shortened URL and the full URL it points to.
 */
data class ShareLink (
  val shortUrl: String,
  val originUrl: String
)
