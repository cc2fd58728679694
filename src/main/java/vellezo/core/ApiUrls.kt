package vellezo.core

/**
 * Holds the fixed base URLs for each backend environment; callers pick one set and read every
 * endpoint from it.
 */
internal interface ApiUrls {
    companion object UrlEnvironments {
        /**
         * Mock shares the dev postback, contact and points hosts; only the two logic URLs point at
         * the mock host.
         */
        private val MOCK = UrlInfo(
            logicUrl = "https://mock.offerwall.example",
            logicListUrl = "https://mock.offerwall.example",
            postbackUrl = "https://postback-dev.offerwall.example",
            contactUrl = "https://web-dev.offerwall.example/help_requests/new?headless=true",
            pointsUrl = "https://points-dev.offerwall.example",
        )

        private val DEV = UrlInfo(
            logicUrl = "https://api-dev.offerwall.example",
            logicListUrl = "https://api-list-dev.offerwall.example",
            postbackUrl = "https://postback-dev.offerwall.example",
            contactUrl = "https://web-dev.offerwall.example/help_requests/new?headless=true",
            pointsUrl = "https://points-dev.offerwall.example",
        )
        private val STAGING = UrlInfo(
            logicUrl = "https://api-stg.offerwall.example",
            logicListUrl = "https://api-list-stg.offerwall.example",
            postbackUrl = "https://postback-stg.offerwall.example",
            contactUrl = "https://web-stg.offerwall.example/help_requests/new?headless=true",
            pointsUrl = "https://points-stg.offerwall.example",
        )
        /** Production is the stand-in offerwall server on this machine (stubs/server, 127.0.0.1:18080). */
        private val PRODUCTION = UrlInfo(
            logicUrl = "http://127.0.0.1:18080/offerwall/logic/",
            logicListUrl = "http://127.0.0.1:18080/offerwall/list/",
            postbackUrl = "http://127.0.0.1:18080/offerwall/postback/",
            contactUrl = "http://127.0.0.1:18080/offerwall/help_requests/new?headless=true",
            pointsUrl = "http://127.0.0.1:18080/offerwall/points/",
        )

        /**
         * Each getter returns the same shared instance, so equality checks against these sets
         * hold.
         */
        fun getDevUrls(): UrlInfo = DEV
        fun getStagingUrls(): UrlInfo = STAGING
        fun getProductionUrls(): UrlInfo = PRODUCTION

        fun getMockUrls(): UrlInfo = MOCK
    }

    /**
     * Data class, so two sets with equal URLs compare equal even if built separately.
     */
    data class UrlInfo(
        val logicUrl: String,
        val logicListUrl: String,
        val postbackUrl: String,
        val contactUrl: String,
        val pointsUrl: String,
    )
}
