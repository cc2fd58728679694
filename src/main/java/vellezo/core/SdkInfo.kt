/*
 * Both are getters, so each read reflects the current environment; nothing is cached.
 */
package vellezo.core

/** The offerwall SDK's version and its help (contact) page in the current server environment. */
object SdkInfo {
    val sdkVersion: String get() = OfferwallSdk.sdkVersion
    val helpUrl: String get() = Vellezo.environment.contactUrl
}
