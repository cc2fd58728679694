/*
 * Adds expiry checking and tag fetching; AdRepository refetches ads whenever isExpired returns
 * true.
 */
package co.vellezo.offerwall.data.source

interface RemoteAdDataSource : AdDataSource {
    fun isExpired(): Boolean
    fun fetchTagList()
}
