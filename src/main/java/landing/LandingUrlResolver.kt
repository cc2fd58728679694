/*
 * Substitutes each placeholder the SDK's params supply, replacing every occurrence with plain text
 * replace, one placeholder after another. A link with no known placeholders comes back unchanged.
 */
package landing

import vellezo.core.Vellezo

/**
 * Fills the placeholders of an offerwall link ({UID}, {GOOGLE_AD_ID}, {APP_ID}, ...) with this
 * device's and user's values from Vellezo's ad info params; before the SDK starts the link stays
 * as it is.
 */
object LandingUrlResolver {
    fun resolve(url: String): String {
        if (Vellezo.currentOrNull == null) return url
        var resolved = url
        Vellezo.params.buildPlaceholders().forEach { (placeholder, value) ->
            resolved = resolved.replace(placeholder, value)
        }
        return resolved
    }
}
