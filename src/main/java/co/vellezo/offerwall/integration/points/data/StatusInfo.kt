package co.vellezo.offerwall.integration.points.data

/**
 * A product's sale status as the points store sends it ("status_infos"), e.g. "normal".
 */
data class StatusInfo(
    val status: String? = null
)
