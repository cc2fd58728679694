package co.vellezo.offerwall.data

/**
 * The logic server's answer to a child ad lookup: the id of the ad a deep link opens.
 */
data class FindChildAdResult(
    val adId: Int
)
