package co.vellezo.offerwall.data

/**
 * The ad list server's answer: the ads and the tabs they are shown under.
 */
data class AdList(
    val ads: List<Ad>,
    val tabs: List<Tab>
)
