/* Stand-in for the Airbridge SDK internals missing from the in-tree copy (io.airbridge, not served here): records and sends nothing. */
package co.ab180.airbridge.internal.identity

import co.ab180.airbridge.internal.TokenStore
import co.ab180.airbridge.internal.storage.preference.UserPreferences

internal object UserIdentity {
    /** Nothing was stored by earlier runs, so there is nothing to restore. */
    fun restore(preferences: UserPreferences, tokenStore: TokenStore) {}
}
