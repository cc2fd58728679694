package vellezo.core

internal interface ApiUrls {
    companion object UrlEnvironments {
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

        /**
         * The same shared instance is returned on every call; UrlInfo holds only vals, so no
         * caller can change what another sees.
         */
        fun getDevUrls(): UrlInfo = DEV
        fun getStagingUrls(): UrlInfo = STAGING
        /**
         * Production's hosts are paths under one base address, the host app's vellezo_server_url
         * resource (read at Vellezo's setup): equal bases give equal sets.
         */
        fun getProductionUrls(baseUrl: String): UrlInfo = UrlInfo(
            logicUrl = baseUrl + "logic/",
            logicListUrl = baseUrl + "list/",
            postbackUrl = baseUrl + "postback/",
            contactUrl = baseUrl + "help_requests/new?headless=true",
            pointsUrl = baseUrl + "points/",
        )

        fun getMockUrls(): UrlInfo = MOCK
    }

    /**
     * Every environment's contactUrl carries the headless=true query. Mock points logicUrl and
     * logicListUrl at one host, while dev and staging use separate list hosts.
     */
    data class UrlInfo(
        val logicUrl: String,
        val logicListUrl: String,
        val postbackUrl: String,
        val contactUrl: String,
        val pointsUrl: String,
    )
}
