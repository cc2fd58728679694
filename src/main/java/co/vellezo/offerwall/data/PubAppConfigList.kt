/*
 * Holds PubAppConfig entries together with a lastUpdatedAt string value.
 */
package co.vellezo.offerwall.data

data class PubAppConfigList(
     val configs: List<PubAppConfig>,
     val lastUpdatedAt: String
     )
