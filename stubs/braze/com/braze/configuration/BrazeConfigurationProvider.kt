/* Stand-in for the Braze SDK (com.braze, not served here): records and sends nothing. */
package com.braze.configuration

import android.content.Context

open class BrazeConfigurationProvider(val context: Context) {
    /** Where requests would go: the stand-in server on this machine. */
    open val baseUrlForRequests: String
        get() = "http://127.0.0.1:18080/"
}
