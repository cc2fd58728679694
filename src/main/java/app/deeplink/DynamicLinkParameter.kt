/*
 * Holds every value buildShortLink needs for one link; only the fallback URL may be null.
 */
package app.deeplink

data class DynamicLinkParameter(
  val deepLinkUrl: String,
  val fallbackUrl: String?,
  val name: String,
  val seq: Int,
  val bannerImage: String,
  val analyticsCampaign: String,
  val androidMinimumVersionCode: Int = 89,
  val iosMinimumVersion: String = "1.6.31"
)
